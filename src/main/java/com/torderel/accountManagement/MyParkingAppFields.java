/*
 * Writes MyParkingApp's package-private calligraphyConfig and appDependencies fields directly,
 * which works because this class is in the same package. Each setter simply overwrites the field
 * and does no checks.
 */
package com.torderel.accountManagement;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

import app.map.ParkingService;

/**
 * Sets the injected fields of {@link MyParkingApp}.
 */
public final class MyParkingAppFields {
  public static void setCalligraphyConfig(MyParkingApp argument,
      CalligraphyConfig calligraphyConfig) {
    argument.calligraphyConfig = calligraphyConfig;
  }

  public static void setAppDependencies(MyParkingApp argument,
      ParkingService appDependencies) {
    argument.appDependencies = appDependencies;
  }
}
