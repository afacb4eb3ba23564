package com.velvenex.futnavarra.view.fragments.news;

import com.velvenex.futnavarra.model.entities.New;
import com.velvenex.futnavarra.view.fragments.FragmentView;

import java.util.List;

/** {@link NewsFragmentView} es la descripcion de la vista del listado de noticias. */
public interface NewsFragmentView extends FragmentView {
    void setItemsForNewsListView(List<New> newsList);
}
