package com.evberio.spaceblast;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
