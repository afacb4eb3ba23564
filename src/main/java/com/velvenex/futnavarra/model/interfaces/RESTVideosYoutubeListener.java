/*
 * Callback for the channel's videos: videoRetrieved gets the VideoYoutube list,
 * videoRetrievedFailed an error message.
 */
package com.velvenex.futnavarra.model.interfaces;

import com.velvenex.futnavarra.model.entities.VideoYoutube;

import java.util.List;

public interface RESTVideosYoutubeListener {
    void videoRetrieved(List<VideoYoutube> videos);
    void videoRetrievedFailed(String message);
}
