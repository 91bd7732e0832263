package com.devil.library.media.config;

import com.devil.library.media.enumtype.DVMediaType;

// Stand-in for MediaSelector's DVCameraConfig: what the camera records and for how long at most.
public class DVCameraConfig {

    private final DVMediaType mediaType;
    private final int maxDuration;

    private DVCameraConfig(Builder builder) {
        mediaType = builder.mediaType;
        maxDuration = builder.maxDuration;
    }

    public DVMediaType getMediaType() {
        return mediaType;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public static class Builder {

        private DVMediaType mediaType;
        private int maxDuration;

        // Only the system camera is here.
        public Builder isUseSystemCamera(boolean use) {
            return this;
        }

        public Builder mediaType(DVMediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        // In seconds.
        public Builder maxDuration(int seconds) {
            maxDuration = seconds;
            return this;
        }

        public DVCameraConfig build() {
            return new DVCameraConfig(this);
        }
    }
}
