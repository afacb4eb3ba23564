/*
 * Drives the clinics screen. It fetches clinic data from the shared RESTModelRepository singleton,
 * turns the result into a URL for the view, and sends map and phone actions through the parent
 * presenter's activity. Requests start on initialized (only when a parent presenter is set), on
 * each resume, on refresh and on retry. The repository answers through clinicsRetrieved or
 * clinicsRetrieveFailed. The paused flag is set by paused() and cleared by resumed(), and it gates
 * only the loading indicator.
 */
package com.velvenex.futnavarra.view.fragments.clinics;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.DataModelRepository;
import com.velvenex.futnavarra.model.RESTModelRepository;
import com.velvenex.futnavarra.model.entities.gson.RESTClinic;
import com.velvenex.futnavarra.model.interfaces.RESTClinicsListener;
import com.velvenex.futnavarra.view.activity.ParentPresenter;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;
import com.velvenex.futnavarra.view.activity.home.LoadingErrorSweetListener;
import com.velvenex.futnavarra.view.fragments.ChildPresenter;

/**
 * {@link ClinicsFragmentPresenter} es la implementación de las interfaces {@link ClinicsFragmentPresenterFacade},
 * para la parte de Presentación del Fragment de clinicas, que extiende de {@link ChildPresenter} para poder realizar
 * en esta clase las comunicaciones hacia la actividad padre.
 */

public class ClinicsFragmentPresenter implements
        ClinicsFragmentPresenterFacade, ChildPresenter, LoadingErrorSweetListener,
        RESTClinicsListener
{
/*---- MEMBERS ----*/
    private ClinicsFragmentView clinicsFragmentView;
    private DataModelRepository dataModelRepository;
    private ParentPresenter parentPresenter;
    /**
     * This is public and mutable, and changeLoadingStatus reads it, so loading changes are dropped
     * while the fragment is paused.
     */
    public boolean paused = false; //Variable que controla si el flujo de la aplicación ha sido parado o no.

/*---- CONSTRUCTOR ----*/

    public ClinicsFragmentPresenter(ClinicsFragmentView clinicsFragmentView)
    {
        this.clinicsFragmentView = clinicsFragmentView;
        this.dataModelRepository = RESTModelRepository.getInstance();
    }

/*---- LISTENERS ----*/
    public void setParentPresenter(ParentPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    /**
     * Forwards only when not paused and a view exists, so a failure that arrives after paused()
     * leaves the indicator as it was.
     */
    private void changeLoadingStatus(final boolean starting)
    {
        if (!paused && this.clinicsFragmentView != null)
            this.clinicsFragmentView.showLoading(starting);
    }

    private void requestClinic()
    {
        this.changeLoadingStatus(true);
        this.dataModelRepository.getClinicasNavarra(this);
    }

/*---- FRAGMENT PRESENTER FACADE LISTENERS ----*/
    @Override
    public void initialized()
    {
        if (this.parentPresenter != null)
        {
            // Registers this presenter with the parent under the clinics fragment id before
            // requesting data.
            this.parentPresenter.setCurFrag(HomeActivity.FRAGMENT_CLINICS, this);
            changeLoadingStatus(true);
            this.dataModelRepository.getClinicasNavarra(this);
        }
    }

    @Override
    public void resumed()
    {
        // This is cleared before changeLoadingStatus so that the indicator update below is not
        // dropped.
        this.paused = false;
        this.changeLoadingStatus(true);
        this.requestClinic();
    }

    @Override
    public void paused()
    {
        this.paused = true;
    }

    @Override
    public void directionsPressed(String coords) {
        if(this.parentPresenter != null){
            // An empty coordinate string shows a no-data toast instead of launching navigation.
            if (!coords.equals("")){
                try
                {
                    //Mandamos la localizacion del stadio
                    Intent calculateRoadNextStadio = new Intent( Intent.ACTION_VIEW, Uri.parse( "google.navigation:q=" + coords ) );
                    // Pins the intent to the Google Maps activity, so if that activity is not
                    // installed, startActivity throws and the catch shows an error toast.
                    calculateRoadNextStadio.setComponent( new ComponentName( "com.google.android.apps.maps", "com.google.android.maps.MapsActivity" ) );
                    parentPresenter.getActivity().startActivity( calculateRoadNextStadio );
                }
                catch(Exception ex)
                {
                    ex.printStackTrace();
                    parentPresenter.toastMessage(parentPresenter.getActivity().getString(R.string.error_gmaps_next_step));
                }
            }
            else
                parentPresenter.toastMessage(parentPresenter.getActivity().getString(R.string.nodatos_estadio));
        }
    }

    @Override
    public void phonePressed(String phone) {
        TelephonyManager telMgr = (TelephonyManager)parentPresenter.getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        int phoneType = telMgr.getPhoneType();
        // A device with no phone radio gets a toast instead of a dial intent.
        if(phoneType == TelephonyManager.PHONE_TYPE_NONE)
        {
            Toast.makeText(parentPresenter.getActivity(), parentPresenter.getActivity().getResources().getString(R.string.nollamadas),
                    Toast.LENGTH_LONG).show();
        }
        else
        {
            try{
                // ACTION_DIAL opens the dialer with the number filled in, and the user still has
                // to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:"+phone));
                parentPresenter.getActivity().startActivity(intent);
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
    }

    @Override
    public boolean isPublic() {
        return dataModelRepository.isPublic();
    }

    @Override
    public void onRefresh() {
        requestClinic();
    }

/*---- CLINICS RECEPTOR IMPLEMENTATION ----*/

    @Override
    public void clinicsRetrieved(RESTClinic miClinic)
    {
        changeLoadingStatus(false);

        this.clinicsFragmentView.clinicasDataRecived("http://"+miClinic.clinicasIOS);
    }

    @Override
    public void clinicsRetrieveFailed(String errorText)
    {
        // A failure only stops the indicator, and no error dialog is shown from here.
        changeLoadingStatus(false);
    }

    @Override
    public void retryPressed(int retriedFragment)
    {
        // The retriedFragment id is ignored, so any retry requests the clinic data again.
        this.requestClinic();
    }

    @Override
    public void cancelPressed(int cancelledFragment)
    {
        changeLoadingStatus(false);

        // Cancelling leaves this screen by asking the parent to load the home fragment.
        if (this.parentPresenter != null)
            this.parentPresenter.loadNewFragmentButtonPressed(HomeActivity.FRAGMENT_HOME);
    }

/*---- METODOS SOBRECARGADOS VACIOS ----*/
    @Override
    public void helpPressed() {
        //No se necesita en este Fragment
    }

    @Override
    public void reCheckContents() {
        //No se necesita aqui
    }

    @Override
    public void showParentLoading(boolean show) {
        //No se ejecuta en este Fragment
    }

    @Override
    public void hideLowBarAnimationFinished() {
        //No se ejecuta en esta vista.
    }

    @Override
    public void closeHelpPressed() {
        //No se necesita aqui
    }
}
