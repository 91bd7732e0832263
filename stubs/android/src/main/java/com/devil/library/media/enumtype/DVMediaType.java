package com.devil.library.media.enumtype;

// Stand-in for MediaSelector's DVMediaType: the kind of media to take or pick.
public enum DVMediaType {
    VIDEO
}
