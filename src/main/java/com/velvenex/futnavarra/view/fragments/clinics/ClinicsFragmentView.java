package com.velvenex.futnavarra.view.fragments.clinics;

import com.velvenex.futnavarra.view.fragments.FragmentView;

/** {@link ClinicsFragmentView} es la descripcion de la vista para el
 * caso de uso clinicas para el {@link ClinicsFragment}. */


public interface ClinicsFragmentView extends FragmentView
{
    void clinicasDataRecived(String urlClinicas);
}
