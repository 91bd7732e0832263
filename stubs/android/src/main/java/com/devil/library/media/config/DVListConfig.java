package com.devil.library.media.config;

import com.devil.library.media.enumtype.DVMediaType;

// Stand-in for MediaSelector's DVListConfig: what the picker lists and whether several may be chosen.
// The system picker is used, so the look of the library's own list (columns, colours, icons, camera
// tile) has nothing to style.
public class DVListConfig {

    private final DVMediaType mediaType;
    private final boolean multiSelect;

    private DVListConfig(Builder builder) {
        mediaType = builder.mediaType;
        multiSelect = builder.multiSelect;
    }

    public DVMediaType getMediaType() {
        return mediaType;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public static class Builder {

        private DVMediaType mediaType;
        private boolean multiSelect;

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder mediaType(DVMediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public Builder needCamera(boolean need) {
            return this;
        }

        public Builder cameraIconResource(int resId) {
            return this;
        }

        public Builder listSpanCount(int count) {
            return this;
        }

        public Builder sureBtnTextColor(int color) {
            return this;
        }

        public Builder statusBarColor(int color) {
            return this;
        }

        public Builder backResourceId(int resId) {
            return this;
        }

        public Builder titleBgColor(int color) {
            return this;
        }

        public DVListConfig build() {
            return new DVListConfig(this);
        }
    }
}
