/*
 * Callback that receives a WeatherInfo when weather data is updated.
 */
package unnamed;

public interface UpdateListener {
    void onUpdated(com.weather.widget.WeatherInfo weatherInfo);
}
