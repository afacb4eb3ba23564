package com.velvenex.futnavarra.view.fragments.clinics;

import com.velvenex.futnavarra.view.fragments.FragmentPresenterFacade;

/** {@link ClinicsFragmentPresenterFacade} es la descripcion de presentador para el
 * caso de uso clinicas para {@link ClinicsFragment}. */

public interface ClinicsFragmentPresenterFacade extends FragmentPresenterFacade
{
    void directionsPressed(String coords);
    void phonePressed(String phone);
    boolean isPublic();
    void onRefresh();
}
