package restaurant.guru.adapter;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.util.Patterns;
import android.widget.ArrayAdapter;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Suggests the e-mail addresses of the accounts on the device that the app may see, filtered by
 * what was typed.
 */
public class EmailsAutocompleteAdapter extends ArrayAdapter<String> {

    public EmailsAutocompleteAdapter(Context context) {
        super(context, android.R.layout.simple_dropdown_item_1line);
        Set<String> emails = new LinkedHashSet<>();
        for (Account account : AccountManager.get(context).getAccounts()) {
            if (Patterns.EMAIL_ADDRESS.matcher(account.name).matches()) {
                emails.add(account.name);
            }
        }
        addAll(emails);
    }
}
