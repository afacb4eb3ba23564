package com.velvenex.futnavarra.view.fragments.news_details;

import com.velvenex.futnavarra.model.entities.New;
import com.velvenex.futnavarra.view.fragments.FragmentView;

/** {@link DetalleNewsFragmentView} es la descripcion de la vista del detalle de una noticia. */
public interface DetalleNewsFragmentView extends FragmentView {
    void setHeaderNew(New item);
    void setDetailsNew(String details);
}
