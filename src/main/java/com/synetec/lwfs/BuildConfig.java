package com.synetec.lwfs;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
