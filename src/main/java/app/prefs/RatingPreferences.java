/*
 * Declares the rating prompt state and the deferred prompt time, where a null time means none is
 * set.
 */
package app.prefs;

import java.util.Date;

import app.map.ParkingService.PromptState;

public interface RatingPreferences {

    void setRatingState(PromptState ratingState);

    PromptState getRatingState();

    Date getRatingLaterTime();

    void setRatingLaterTime(Date laterTime);
}
