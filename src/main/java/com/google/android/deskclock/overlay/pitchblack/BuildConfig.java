package com.google.android.deskclock.overlay.pitchblack;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
