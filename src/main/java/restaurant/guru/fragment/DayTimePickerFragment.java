/*
 * Builds three spinners for a weekday, an hour and a gap in hours, each headed by a dash entry,
 * and holds the chosen values as numbers where -1 means unset. setCurrentValues stores the values
 * and selects them in the spinners. Each selection event runs onSelectionChanged, which compares
 * the spinners with the held values and passes all three to the listener only when one of them
 * differs. getFormattedString turns the held values into a day and hour range.
 */
package restaurant.guru.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import restaurant.guru.R;

/**
 * Picks a day of the week, an hour and a gap of hours for the "opens at" filter. Each list starts
 * with an unset entry (-1); a change the user makes is reported with all three values.
 */
public class DayTimePickerFragment extends Fragment {
    /**
     * The gap list offers +1 h to +12 h, and setCurrentValues clips any larger gap to 12.
     */
    private static final int MAX_GAP_HOURS = 12;

    public interface DayTimePickerListener {
        void valueChanged(int open_day, int open_hour, int open_gap);
    }

    private Spinner daySpinner;
    private Spinner hourSpinner;
    private Spinner gapSpinner;
    private DayTimePickerListener listener;
    /**
     * The day indexes the short weekday names array; its spinner position is one higher because of
     * the leading dash entry.
     */
    private int day = -1;
    private int hour = -1;
    private int gap = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.day_time_picker, container, false);
        daySpinner = view.findViewById(R.id.day);
        hourSpinner = view.findViewById(R.id.hour);
        gapSpinner = view.findViewById(R.id.gap);

        List<String> days = new ArrayList<>();
        days.add("—");
        for (String d : getResources().getStringArray(R.array.days_of_the_week_short)) days.add(d);
        List<String> hours = new ArrayList<>();
        hours.add("—");
        for (int h = 0; h < 24; h++) hours.add(formatHour(h));
        List<String> gaps = new ArrayList<>();
        gaps.add("—");
        for (int g = 1; g <= MAX_GAP_HOURS; g++) gaps.add(String.format(Locale.getDefault(), "+%d h", g));

        setup(daySpinner, days);
        setup(hourSpinner, hours);
        setup(gapSpinner, gaps);
        // Selects any values set before the view existed, since showValues skips the spinners
        // while they are still null.
        showValues();
        return view;
    }

    private void setup(Spinner spinner, List<String> items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner.getContext(), android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                onSelectionChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Reports only a change from the held values, so setting values in code reports nothing.
     */
    private void onSelectionChanged() {
        // Position 0 is the dash, so subtracting one gives -1 for unset; position 3 gives day 2.
        int newDay = daySpinner.getSelectedItemPosition() - 1;
        int newHour = hourSpinner.getSelectedItemPosition() - 1;
        // Gap entry n means n hours.
        int newGap = gapSpinner.getSelectedItemPosition() > 0 ? gapSpinner.getSelectedItemPosition() : -1;
        // Selecting values from code updates the held values first, so the selection events that
        // follow find no difference and report nothing.
        if (newDay == day && newHour == hour && newGap == gap) return;
        day = newDay;
        hour = newHour;
        gap = newGap;
        if (listener != null) {
            listener.valueChanged(day, hour, gap);
        }
    }

    public void setListener(DayTimePickerListener listener) {
        this.listener = listener;
    }

    public void setCurrentValues(int day, int hour, int gap) {
        this.day = day;
        this.hour = hour;
        // A gap of 15 is stored as 12; negative gaps are kept and shown as the dash through
        // Math.max in showValues.
        this.gap = gap > MAX_GAP_HOURS ? MAX_GAP_HOURS : gap;
        showValues();
    }

    private void showValues() {
        if (daySpinner == null) return;
        daySpinner.setSelection(day + 1, false);
        hourSpinner.setSelection(hour + 1, false);
        gapSpinner.setSelection(Math.max(gap, 0), false);
    }

    /**
     * The picked time as "Mo 19:00–21:00"; empty while any part is unset.
     */
    public String getFormattedString() {
        if (day < 0 || hour < 0 || gap < 0) return "";
        String[] days = getResources().getStringArray(R.array.days_of_the_week_short);
        // The end hour wraps past midnight: hour 22 with gap 4 gives (22 + 4) % 24 = 2, so the
        // range reads 22:00–02:00.
        return days[day] + " " + formatHour(hour) + "–" + formatHour((hour + gap) % 24);
    }

    private static String formatHour(int hour) {
        return String.format(Locale.getDefault(), "%02d:00", hour);
    }
}
