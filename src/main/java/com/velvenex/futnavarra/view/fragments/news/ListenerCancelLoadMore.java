package com.velvenex.futnavarra.view.fragments.news;

/** Para los indicadores de refresco y carga de mas elementos de un listado. */
public interface ListenerCancelLoadMore {
    void cancelLoadMore();
}
