/*
 * Upgrades a stored Realm database to the current schema inside Realm's migration callback.
 * migrate compares the file's old version with four thresholds in ascending order, so a file
 * several versions behind passes through every later block in turn. Each block reshapes classes
 * through small helpers that first drop any field of the same name, then adds fields. Some blocks
 * also fill new fields through transform. The largest block turns each restaurant's JSON schedule
 * into a Schedule object whose day fields link to DaySchedule rows that are shared by id.
 */
package restaurant.guru.ORM;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.HashMap;
import java.util.List;

import restaurant.guru.offlineDB.DaySchedule;
import restaurant.guru.util.StaticConstants;
import restaurant.guru.util.Utils;

public class DatabaseMigration implements RealmMigration {

	public DatabaseMigration() {
	}


	@Override
	public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

		// RealmSchema.get returns null for a class the old file lacks, which is why every later
		// use of these schemas is null-checked.
		RealmSchema schema = realm.getSchema();

		RealmObjectSchema offlineProfile = schema.get("OfflineProfile");
		RealmObjectSchema restaurant = schema.get("Restaurant");
		RealmObjectSchema schedule = schema.get("Schedule");
		RealmObjectSchema dayScheduleObjectSchema = schema.get("DaySchedule");
		RealmObjectSchema image = schema.get("Image");
		RealmObjectSchema realmInt = schema.get("RealmInt");


		if (oldVersion < 25269035) {
			if (offlineProfile != null) {
				removeField(offlineProfile, "restartOnFail");
				removeField(offlineProfile, "wifiOnly");
				renameField(offlineProfile, "dbName", "name");
				addField(offlineProfile, "relatedCommandId", Long.class);
				addField(offlineProfile, "expectedCitiesCount", int.class);
				addField(offlineProfile, "expectedPhotosCount", int.class);
				addField(offlineProfile, "expectedRestaurantsCount", int.class);
			}
			if (restaurant != null) {
				removeField(restaurant, "nextScheduleEventTime");
				removeField(restaurant, "openNextScheduleEventTime");
				removeField(restaurant, "dayOfWeek");

				// RealmInt is created with 1 as its primary key, so it is looked up first and
				// created only when absent; every restaurant then shares this one row.
				DynamicRealmObject realmInteger = realm.where("RealmInt").equalTo("val", 1).findFirst();
				if (realmInteger == null) {
					realmInteger = realm.createObject("RealmInt", 1);
				}
				// The lambda below needs an effectively final reference.
				DynamicRealmObject finalRealmInteger = realmInteger;
				// addRealmListField drops any existing profiles field first, so each restaurant's
				// list starts empty before the shared value is added.
				addRealmListField(restaurant, "profiles", realmInt)
					.transform(restaurantObj -> restaurantObj.getList("profiles")
						.add(finalRealmInteger));
			}


		}


		if (oldVersion < 25269052) {
			if (offlineProfile != null) {
				addField(offlineProfile, "eta", long.class);
			}


			if (dayScheduleObjectSchema == null) {
				dayScheduleObjectSchema = schema.create("DaySchedule");
			}
			if (schedule == null) {
				schedule = schema.create("Schedule");
			}


			// Old Schedule rows used a day/start/end layout that is removed below; the new content
			// is rebuilt from each restaurant's JSON instead.
			realm.where("Schedule").findAll().deleteAllFromRealm();

			if (dayScheduleObjectSchema != null) {
				addField(dayScheduleObjectSchema, "id", String.class);
				addField(dayScheduleObjectSchema, "first_start", int.class);
				addField(dayScheduleObjectSchema, "first_end", int.class);
				addField(dayScheduleObjectSchema, "second_start", int.class);
				addField(dayScheduleObjectSchema, "second_end", int.class);
				addField(dayScheduleObjectSchema, "third_start", int.class);
				addField(dayScheduleObjectSchema, "third_end", int.class);
				addField(dayScheduleObjectSchema, "forth_start", int.class);
				addField(dayScheduleObjectSchema, "forth_end", int.class);
				addField(dayScheduleObjectSchema, "midnightHours", int.class);
				// The primary key is required because DaySchedule rows are created below with
				// createObject and an explicit id.
				if (!dayScheduleObjectSchema.hasPrimaryKey())
					dayScheduleObjectSchema.addPrimaryKey("id");
			}
			if (schedule != null) {
				// Old JSON day names are later used as field names in setObject, so they must
				// match these names.
				for (String field : StaticConstants.days) {
					addRealmField(schedule, field, dayScheduleObjectSchema);
				}
				removeField(schedule, "day");
				removeField(schedule, "start");
				removeField(schedule, "end");

			}

			if (restaurant != null) {
				Gson gson = new Gson();
				TypeToken<HashMap<String, List<String>>> token =
					new TypeToken<HashMap<String, List<String>>>() {
					};
				// This holds four start/end pairs in minutes and is reused for every day. It is
				// zeroed after each write so that a day with fewer intervals does not inherit the
				// previous day's values.
				int[] scheduleIntervals = new int[8];

				addRealmField(restaurant, "scheduleWeek", schedule)
					.transform(restaurantObj -> {
						// jsonValue maps a day name to its list of interval strings.
						DynamicRealmObject oldSchedule = restaurantObj.getObject("schedule");
						if (oldSchedule != null) {
							HashMap<String, List<String>> daysMap =
								gson.fromJson(oldSchedule.getString("jsonValue"), token.getType());
							DynamicRealmObject newSchedule = null;
							// With an empty map no Schedule is made, and scheduleWeek is set to
							// null.
							if (!daysMap.isEmpty()) {
								newSchedule = realm.createObject("Schedule");
							}
							for (String dayName : daysMap.keySet()) {
								boolean skipRestaurant = false;
								int lastEnd = 0;

								List<String> daysList = daysMap.get(dayName);
								if (daysList != null) {
									// Only the first four intervals fit the buffer; any extra ones
									// are dropped.
									for (int i = 0, count = Math.min(daysList.size(), 4);
									     i < count;
									     i++) {

										int[] timeParse = Utils.parseTime(daysList.get(i));
										// When parsing fails, that slot keeps zeros.
										if(timeParse!=null) {

											//equal non-zero start and end is treated as open around the clock
											if (timeParse[0] > 0 && timeParse[1] > 0 && timeParse[0] == timeParse[1]) {
												skipRestaurant = true;
												break;
											}

											//handle midnight intervals
											if (timeParse[1] < timeParse[0]) {
												// For example, a 22:00–02:00 interval parses to 1320
												// and 120. It is stored as 1320..1440, and 120 goes
												// to midnightHours; only the last wrapping
												// interval's end is kept.
												lastEnd = timeParse[1];
												timeParse[1] = 1440;
											}
											scheduleIntervals[i * 2] = timeParse[0];
											scheduleIntervals[i * 2 + 1] = timeParse[1];


										}
									}
									// A first pair of 0..0 counts as open all day, and this
									// includes a day where nothing parsed.
									boolean is24h = scheduleIntervals[0] == 0 && scheduleIntervals[1] == 0;

									skipRestaurant |= is24h;

									// The id is built from the values written below (every pair 0..1440 and
									// 1440 minutes for a day open all day), so only days written alike share
									// one DaySchedule, looked up before one is created.
									String dayScheduleId = skipRestaurant
										? DaySchedule.getId(new int[]{0, 1440, 0, 1440, 0, 1440, 0, 1440}) + "-1440"
										: DaySchedule.getId(scheduleIntervals) + "-" + lastEnd;
									DynamicRealmObject daySchedule = realm.where("DaySchedule")
										.equalTo("id", dayScheduleId).findFirst();
									if (daySchedule == null) {
										daySchedule = realm.createObject("DaySchedule", dayScheduleId);
									}
									// On a row that was found rather than created, this rewrites
									// the same value, because the id already encodes it.
									daySchedule.setInt("midnightHours", skipRestaurant ? 1440 : lastEnd);

									//write intervals (whole day for 24h) and clear the buffer
									for (int i = 0; i < scheduleIntervals.length; i++) {
										daySchedule.setInt(DaySchedule.getIntervalName(i), skipRestaurant ? (i % 2 == 0 ? 0 : 1440) : scheduleIntervals[i]);
										scheduleIntervals[i] = 0;
									}

									// newSchedule is non-null here, since the loop runs only when
									// the map has entries.
									newSchedule.setObject(dayName, daySchedule);
								}
							}
							restaurantObj.setObject("scheduleWeek", newSchedule);
						}
					});
				// The old schedule field is kept until version 25269059, because the transform
				// above reads it.
				removeField(restaurant, "scheduleList");
			}

		}


		if (oldVersion < 25269053) {
			if (image != null) {
				addField(image, "originalUri", String.class);
				addField(image, "originalUrl", String.class);
			}
		}


		if (oldVersion < 25269059) {
			removeField(restaurant, "schedule");
		}

	}


	/**
	 * When objectClass is null the field is only removed, and the schema is still returned so that
	 * the caller's transform runs.
	 */
	private RealmObjectSchema addRealmListField(RealmObjectSchema objectSchema, String fieldName, RealmObjectSchema objectClass) {
		if (objectSchema.hasField(fieldName)) objectSchema.removeField(fieldName);
		if (objectClass != null) {
			objectSchema.addRealmListField(fieldName, objectClass);
		}
		return objectSchema;
	}


	private RealmObjectSchema addRealmField(RealmObjectSchema objectSchema, String fieldName, RealmObjectSchema objectClass) {
		if (objectSchema.hasField(fieldName)) objectSchema.removeField(fieldName);

		return objectSchema.addRealmObjectField(fieldName, objectClass);
	}


	/**
	 * Replacing a field that already exists discards its stored values.
	 */
	private RealmObjectSchema addField(RealmObjectSchema objectSchema, String fieldName, Class<?> fieldClass) {
		if (objectSchema.hasField(fieldName)) objectSchema.removeField(fieldName);
		return objectSchema.addField(fieldName, fieldClass);

	}


	/**
	 * This is a no-op when the field is absent, so it can run again on a file that was already
	 * migrated.
	 */
	private RealmObjectSchema removeField(RealmObjectSchema objectSchema, String field) {
		return objectSchema.hasField(field) ? objectSchema.removeField(field) : objectSchema;
	}

	private void renameField(RealmObjectSchema objectSchema, String src, String newName) {
		// The target is removed first so that the rename cannot collide; if src is missing,
		// newName ends up absent.
		if (objectSchema.hasField(newName)) objectSchema.removeField(newName);
		if (objectSchema.hasField(src)) objectSchema.renameField(src, newName);
	}


}
