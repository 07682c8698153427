package restaurant.guru.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import restaurant.guru.presentation.activity.MainActivity;
import restaurant.guru.presentation.screens.splash.shared.IntentData;
import restaurant.guru.utils.SharedMemoryStorage;

/**
 * The page of the restaurant given as RESTAURANT_ID. The app shows restaurant pages in its main
 * screen, so this brings that screen forward and asks it to open the restaurant, then closes.
 */
public class RestaurantPageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long restaurantId = getIntent() != null ? getIntent().getLongExtra("RESTAURANT_ID", getIntent().getIntExtra("RESTAURANT_ID", 0)) : 0;
        if (restaurantId > 0) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // A main screen not yet running has no one on the event flow: it reads the restaurant from its intent.
            intent.putExtra("RESTAURANT_ID", restaurantId);
            startActivity(intent);
            SharedMemoryStorage.INSTANCE.getEventFlow().tryEmit(new IntentData.OpenRestaurant(String.valueOf(restaurantId)));
        }
        finish();
    }
}
