package com.devil.library.media.listener;

import java.util.List;

// Stand-in for MediaSelector's OnSelectMediaListener: the paths of the media taken or picked.
public interface OnSelectMediaListener {

    void onSelectMedia(List<String> result);
}
