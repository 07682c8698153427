/*
 * Holds one restaurant's listing data, filled by Gson from the JSON keys in the annotations and
 * carried between Android components as a Parcelable. The Parcel constructor reads every field in
 * exactly the order writeToParcel writes them, after the ListItem part handled by the super calls.
 * Helper getters turn the integer cuisine and type codes into names through FiltersData and pick a
 * photo URL. They also build colored status texts: getDefaultWorkTime uses the schedule and the
 * device's weekday, and getClosestWorkTime uses the server's open and closed flags and event
 * times, with parseHours and getScheduleIntervals.
 */
package restaurant.guru.protocol;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import restaurant.guru.R;
import restaurant.guru.RestaurantGuide;
import restaurant.guru.util.FiltersData;
import restaurant.guru.util.StaticConstants;
import restaurant.guru.util.Utils;

public class Restaurant extends ListItem {
	@SerializedName("rating") public RestaurantInCityPlace rating;
	@SerializedName("is_closed") public boolean isClosed;
	@SerializedName("is_new") public boolean isNew;
	@SerializedName("phone") public String phone;
	@SerializedName("photo")
	public Map<String, String> photo = new HashMap<String, String>();
	/**
	 * These hold integer codes, not names. getTypes and getCuisines map them through FiltersData
	 * and drop any code that has no name.
	 */
	public int[] cuisines, types;
	/**
	 * Initialized so a new instance already has a point. The Parcel constructor replaces it with a
	 * fresh one.
	 */
	public GeoPoint geo = new GeoPoint();
	@SerializedName("price_score") public int priceScore;
	@SerializedName("address") public Address address;
	@SerializedName("address_formatted") public String addressFormated;
	@SerializedName("snippet") public String snippet;
	@SerializedName("only_ta") public boolean fromTripadvisor;
	@SerializedName("reviews_rating") public float reviewsRating;
	@SerializedName("rating_color_int") public long ratingColor;
	@SerializedName(value = "rg_award", alternate = "expert_review") public RestaurantAward award;
	@SerializedName("agencies") public Map<String, AgencyRating> ratingsList;
	
	/**
	 * The keys are day names, looked up both by StaticConstants.days entries and by localDay. Each
	 * value is a list of interval strings that getScheduleIntervals splits on '-' into a start and
	 * an end.
	 */
	@SerializedName("schedule") public Map<String, List<String>> schedule;
	@SerializedName("closed_now") public boolean closedNow;
	@SerializedName("closed_soon") public boolean closedSoon;
	@SerializedName("local_day_week") public String localDay;
	@SerializedName("loct") public String localTime;
	/**
	 * The value "none" makes getClosestWorkTime return the no-timetable text before any parsing.
	 */
	@SerializedName("next_schedule_event_time") public String nextScheduleEventTime;
	@SerializedName("open_next_schedule_event_time") public String openNextScheduleEventTime;


	public static final Creator<Restaurant> CREATOR = new Creator<Restaurant>() {
		@Override
		public Restaurant createFromParcel(Parcel source) {
			return new Restaurant(source);
		}

		@Override
		public Restaurant[] newArray(int size) {
			return new Restaurant[size];
		}
	};

	public Restaurant() {
		super();
	}

	/**
	 * Must read in the same order and with the same types that writeToParcel writes, or every
	 * later field is misread. The superclass part comes first.
	 */
	public Restaurant(Parcel source) {
		super(source);

		rating = source.readParcelable(getClass().getClassLoader());
		// photo is already a fresh HashMap from its field initializer, so readMap fills it in
		// place.
		source.readMap(photo, HashMap.class.getClassLoader());
		cuisines = source.createIntArray();
		types = source.createIntArray();

		// geo is read as three raw doubles rather than as a Parcelable, matching the three
		// writeDouble calls in the order distance, lng, lat.
		geo = new GeoPoint();
		geo.distance = source.readDouble();
		geo.lng = source.readDouble();
		geo.lat = source.readDouble();
		priceScore = source.readInt();
		address = source.readParcelable(getClass().getClassLoader());
		addressFormated = source.readString();
		snippet = source.readString();
		fromTripadvisor = source.readByte() > 0;
		reviewsRating = source.readFloat();
		ratingColor = source.readLong();
		award = source.readParcelable(getClass().getClassLoader());
		// A new map is needed because readMap only adds entries to the map it is given.
		schedule = new HashMap<>();
		source.readMap(schedule, getClass().getClassLoader());
		closedNow = source.readByte() > 0;
		closedSoon = source.readByte() > 0;
		localDay = source.readString();
		localTime = source.readString();
		nextScheduleEventTime = source.readString();
		openNextScheduleEventTime = source.readString();

		// The agency map arrives as a count followed by that many key/value pairs. A count of 0
		// leaves ratingsList null, and getRatingsList turns that into an empty map.
		int agenciesSize = source.readInt();

		if (agenciesSize > 0) {
			ratingsList = new HashMap<String, AgencyRating>(agenciesSize);
			for (int i = 0; i < agenciesSize; i++) {
				String key = source.readString();
				if (key == null) {
					continue;
				}

				AgencyRating rating = source.readParcelable(AgencyRating.class.getClassLoader());


				ratingsList.put(key, rating);
			}
		}
	}

	/**
	 * Each write here has a matching read in the Parcel constructor at the same position. A new
	 * field must be added to both at the same place.
	 */
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeParcelable(rating, 0);
		out.writeMap(photo);
		out.writeIntArray(cuisines);
		out.writeIntArray(types);

		out.writeDouble(geo.distance);
		out.writeDouble(geo.lng);
		out.writeDouble(geo.lat);
		out.writeInt(priceScore);
		out.writeParcelable(address, 0);
		out.writeString(addressFormated);
		out.writeString(snippet);
		out.writeByte(fromTripadvisor ? (byte) 1 : (byte) 0);
		out.writeFloat(reviewsRating);
		out.writeLong(ratingColor);
		out.writeParcelable(award, 0);
		out.writeMap(schedule);
		out.writeByte(closedNow ? (byte) 1 : (byte)0);
		out.writeByte(closedSoon ? (byte) 1 : (byte)0);
		out.writeString(localDay);
		out.writeString(localTime);
		out.writeString(nextScheduleEventTime);
		out.writeString(openNextScheduleEventTime);
		// Both a null map and an empty map are written as count 0, so either one reads back as
		// null.
		out.writeInt(ratingsList != null ? ratingsList.size() : 0);
		if (ratingsList != null) {
			for (Map.Entry<String, AgencyRating> rating: ratingsList.entrySet()) {
				out.writeString(rating.getKey());
				out.writeParcelable(rating.getValue(), flags);
			}
		}
	}

	public boolean hasTypes() {
		return types != null && types.length > 0;
	}
	
	public boolean hasCuisines() {
		return cuisines != null && cuisines.length > 0;
	}

	/**
	 * Returns the URL stored under the "w400" key, or null if the map or that key is absent.
	 */
	public String getPhotoUrl() {
		if (photo == null) {
			return null;
		}

		return photo.get("w400");
	}

	/**
	 * Each code whose FiltersData name is null or empty is skipped, so the list can be shorter
	 * than types. It is never null and is empty when types is null.
	 */
	public List<String> getTypes() {
		List<String> result = new ArrayList<String>();
		String name = null;

		if (types != null) {
			for (int type : types) {
				if ((name = FiltersData.getRestaurantTypeName(type)) != null && !name.isEmpty()) {
					result.add(name);
				}
			}
		}
		return result;
	}

	public List<String> getCuisines() {
		List<String> result = new ArrayList<String>();
		String name = null;

		if (cuisines != null) {
			for (int cuisine : cuisines) {
				if ((name = FiltersData.getCuisineName(cuisine)) != null && !name.isEmpty()) {
					result.add(name);
				}
			}
		}
		return result;
	}

	/**
	 * Derived only from the server's closed_now flag, not from the schedule.
	 */
	public boolean isOpen() {
		return !closedNow;
	}

	/**
	 * The day comes from the device calendar. DAY_OF_WEEK runs from 1 (Sunday) to 7, so
	 * subtracting 1 gives an index from 0 to 6 into StaticConstants.days; for example, Tuesday is
	 * 3, giving index 2.
	 */
	public CharSequence getDefaultWorkTime() {
		boolean isClosedToday = true;
		List<String> timeIntervals = null;
		SpannableStringBuilder result;
		String text = Utils.getString(R.string.no_timetable);
		// With no schedule, the no-timetable text is used and isClosedToday stays true, so that
		// text is painted red as well.
		if (this.schedule != null && !this.schedule.isEmpty()) {
			String day = StaticConstants.days[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
			timeIntervals = schedule != null && day != null ? schedule.get(day) : null;
			isClosedToday = timeIntervals == null || timeIntervals.isEmpty();
			if (isClosedToday) {
				text = Utils.getString(R.string.closed_today);
			} else {
				// Today's intervals go through Utils.join with "," and fill the opens_at format
				// string.
				text = Utils.getString(R.string.opens_at, Utils.join(",", timeIntervals));
			}
		}

		result = new SpannableStringBuilder(text);
		// The red span covers the whole text, so the no-timetable and closed-today cases get the
		// same color.
		if (isClosedToday) {
			result.setSpan(
					new ForegroundColorSpan(RestaurantGuide.getContext().getResources().getColor(R.color.common_red)),
					0, text.length(), 0);
		}

		return result;
	}

	/**
	 * Builds the status line from the server-side flags. The leading status word is red when the
	 * place is closed or closing soon and green otherwise, and any appended time part gets its own
	 * black span.
	 */
	public CharSequence getClosestWorkTime() {
		if ("none".equals(nextScheduleEventTime)) {
			return Utils.getString(R.string.no_timetable);
		}

		// The bound and both event times go through the same parseHours, so every comparison below
		// uses one pattern. A time that fails to parse becomes null, and each check treats null as
		// not before the end of day.
		final Date endOfDay = parseHours("23:59");
		final Date nextEvent = parseHours(nextScheduleEventTime);
		final Date reopenTime = parseHours(openNextScheduleEventTime);
		SpannableStringBuilder result;
		boolean tillEndOfDay;
		String text;

		if(!closedNow) {
			if (closedSoon) {
				text = Utils.getString(R.string.closed_soon);
				// The black span starts at text.length() + 2 to skip the ": " separator. For
				// example, with a 12-character status and "22:00", it colors characters 14 to 19.
				result = new SpannableStringBuilder(text).append(": ").append(nextScheduleEventTime);
				result.setSpan(new ForegroundColorSpan(Color.BLACK), text.length() + 2,
						text.length() + 2 + nextScheduleEventTime.length(), 0);

				// The reopen part is added only when the reopen time parses and falls before the
				// end-of-day bound.
				if (reopenTime != null && reopenTime.before(endOfDay)) {
					String timeTitle = String.format("%1s %2s", Utils.getString(R.string.reopens),
							openNextScheduleEventTime);
					// The span below counts back from the end by timeTitle's length, so it covers
					// only the appended time and not the bullet separator.
					result.append(" \u2022 ").append(timeTitle);
					result.setSpan(new ForegroundColorSpan(Color.BLACK), result.length() - timeTitle.length(),
							result.length(), 0);
				}
			} else {
				text = Utils.getString(R.string.open_now);
				result = new SpannableStringBuilder(text);

				// Uses the server's local day and time, not the device clock, to find the current
				// interval and the one after it.
				List<String> timeIntervals = getScheduleIntervals(localDay, localTime);

				if (timeIntervals != null) {
					String timeTitle = Utils.join(",", timeIntervals);
					result.append(" \u2022 ")
							.append(timeTitle);
					result.setSpan(new ForegroundColorSpan(Color.BLACK), result.length() - timeTitle.length(),
							result.length(), 0);
				}
			}
		} else {
			// When the next event parses and falls before the end-of-day bound, the text is
			// "closed" plus the opening time. Otherwise, including on a parse failure, it is
			// "closed today" alone.
			tillEndOfDay = nextEvent != null && nextEvent.before(endOfDay);
			text = Utils.getString(tillEndOfDay ? R.string.closed : R.string.closed_today);
			result = new SpannableStringBuilder(text);
			if (tillEndOfDay) {
				String timeTitle = Utils.getString(R.string.opens_at, nextScheduleEventTime);
				result.append(" \u2022 ").append(timeTitle);
				result.setSpan(new ForegroundColorSpan(Color.BLACK), result.length() - timeTitle.length(),
						result.length(), 0);
			}
		}
		// Applied last and only over the status word (0 to text.length()), so it doesn't overlap
		// the black spans, which all start after that word.
		result.setSpan(
				new ForegroundColorSpan((closedNow || closedSoon)
						? RestaurantGuide.getContext().getResources().getColor(R.color.common_red)
						: RestaurantGuide.getContext().getResources().getColor(R.color.open_green))
				, 0, text.length(), 0);

		return result;
	}

	/**
	 * Returns null for null or empty input and for strings that fail to parse, so callers test for
	 * null instead of catching exceptions.
	 */
	private Date parseHours(String hours) {
		if (TextUtils.isEmpty(hours)) {
			return null;
		}

		// A new formatter is made on each call because SimpleDateFormat instances are not
		// thread-safe to share.
		SimpleDateFormat sdf = new SimpleDateFormat("HH:ss", Locale.US);

		try {
			return sdf.parse(hours);
		} catch (ParseException e) {
			return null;
		}

	}

	// Returns the interval containing the given time and the one after it, or null if none matches
	private List<String> getScheduleIntervals(String day, String time) {
		Date eventTime = parseHours(time);
		if (eventTime == null) {
			return null;
		}

		// An unknown day or a missing schedule gives null, which getClosestWorkTime treats as
		// nothing to append.
		if (schedule == null || !schedule.containsKey(day)) {
			return null;
		}

		List<String> result = new ArrayList<>(2);

		List<String> daySchedule = schedule.get(day);

		for (int i = 0; i < daySchedule.size(); i++) {
			// Intervals are expected as "start-end". Entries that don't split into exactly two
			// parts are skipped.
			String[] schedule = daySchedule.get(i).split("-");

			if (schedule.length == 2) {
				Date startTime = parseHours(schedule[0]);
				Date endTime = parseHours(schedule[1]);

				// The first interval whose start is earlier than the given time and whose end is
				// later (or which runs past midnight) is taken, and the interval after it, if any,
				// is added next.
				if (startTime != null && endTime != null && eventTime.after(startTime)
						&& (eventTime.before(endTime) || !endTime.after(startTime))) {
					result.add(daySchedule.get(i));
					if (i + 1 < daySchedule.size()) {
						result.add(daySchedule.get(i + 1));
					}
					return result;
				}
			}
		}

		return null;

	}

	/**
	 * Returns an empty string rather than null when there is no rating object, so callers can
	 * display the result directly.
	 */
	public String getCityRanking(boolean isSecond) {
		return rating != null ? rating.getCityRanking(isSecond) : "";
	}
	
	/**
	 * Returns 0.0 when geo is null.
	 */
	public double getDistance() {
		return geo != null ? geo.distance : 0.0;
	}
	
	/**
	 * Adds distance to the base geo point. The base class handles its own fields first, and
	 * distance follows them in both writeToParcel and readFromParcel.
	 */
	public static class GeoPoint extends BaseResponse.GeoPoint {
	    public double distance;

	    public static final Creator<GeoPoint> CREATOR = new Creator<GeoPoint>() {
			@Override public GeoPoint createFromParcel(Parcel source) { return new GeoPoint(source); }
			@Override public GeoPoint[] newArray(int size) { return new GeoPoint[size]; }
		};

		public GeoPoint()
		{
			super();
		}

		public GeoPoint(Parcel source)
		{
			super(source);
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeDouble(distance);
		}
		
		/**
		 * Reads distance after the base fields, matching the order in writeToParcel.
		 */
		@Override protected void readFromParcel(Parcel source) {
			super.readFromParcel(source);
	    	distance = source.readDouble();
	    }
	}

	/**
	 * When none is set, a new empty map is returned and not stored, so entries put into it are not
	 * kept on this object.
	 */
	public Map<String, AgencyRating> getRatingsList() {
		if (ratingsList == null) {
			return new HashMap<>();
		}

		return ratingsList;
	}

	public RestaurantAward getAward() {
	    return award;
    }
}
