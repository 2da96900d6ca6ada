package com.b2w.games.Pin3DBowling;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
