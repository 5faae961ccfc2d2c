/*
 * Serializable, so an instance can travel in an Intent extra; all fields are plain strings, the
 * temperature included.
 */
package com.weather.widget;

import java.io.Serializable;

/** One weather report for a place, as the weather broadcast carries it. */
public class WeatherData implements Serializable {
    public String city;
    public String country;
    public String temperature;
}
