// Stand-in for the multispinnerfilter library (not served by any registry here): only the members
// this app calls.
package com.androidbuts.multispinnerfilter;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A Spinner that, when tapped, opens a dialog listing its items with check marks (and, when
 * search is on, a filter box above them). Ticks apply to the items at once; when the dialog closes
 * the whole list, with each item's isSelected, goes to the listener given with setItems and the
 * spinner shows the ticked names.
 */
public class MultiSpinnerSearch extends Spinner {

    /** Receives all the items when the dialog closes. */
    public interface MultiSpinnerListener {
        void onItemsSelected(List<KeyPairBoolData> items);
    }

    /** Told when the user tries to tick one item more than the limit allows. */
    public interface LimitExceedListener {
        void onLimitListener(KeyPairBoolData data);
    }

    private List<KeyPairBoolData> items = new ArrayList<>();
    private MultiSpinnerListener listener;
    private LimitExceedListener limitListener;
    private boolean searchEnabled = true;
    private int limit = -1;

    public MultiSpinnerSearch(Context context) {
        this(context, null);
    }

    public MultiSpinnerSearch(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.spinnerStyle, Spinner.MODE_DROPDOWN);
        showSelection();
    }

    /** Whether the dialog shows a box that filters the items by name. */
    public void setSearchEnabled(boolean enabled) {
        searchEnabled = enabled;
    }

    /**
     * Uses this list as the items (the list itself, so later changes to it show in the next
     * dialog) and the listener that gets them each time the dialog closes.
     */
    public void setItems(List<KeyPairBoolData> items, MultiSpinnerListener listener) {
        this.items = items;
        this.listener = listener;
        showSelection();
    }

    /** Allows at most limit ticked items; a tick beyond that is refused and reported. */
    public void setLimit(int limit, LimitExceedListener listener) {
        this.limit = limit;
        this.limitListener = listener;
    }

    @Override
    public boolean performClick() {
        showDialog();
        return true;
    }

    private void showDialog() {
        Context context = getContext();
        final List<KeyPairBoolData> shown = new ArrayList<>(items);
        final ListView list = new ListView(context);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                android.R.layout.simple_list_item_multiple_choice, new ArrayList<String>());
        list.setAdapter(adapter);
        final Runnable refill = () -> {
            adapter.clear();
            for (KeyPairBoolData item : shown) {
                adapter.add(item.getName());
            }
            for (int i = 0; i < shown.size(); i++) {
                list.setItemChecked(i, shown.get(i).isSelected());
            }
        };
        refill.run();

        list.setOnItemClickListener((parent, view, position, id) -> {
            KeyPairBoolData item = shown.get(position);
            boolean tick = list.isItemChecked(position);
            if (tick && limit >= 0 && selectedCount() >= limit) {
                list.setItemChecked(position, false);
                if (limitListener != null) {
                    limitListener.onLimitListener(item);
                }
                return;
            }
            item.setSelected(tick);
        });

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        if (searchEnabled) {
            EditText search = new EditText(context);
            search.setSingleLine(true);
            search.setHint(android.R.string.search_go);
            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String query = s.toString().trim().toLowerCase(Locale.ROOT);
                    shown.clear();
                    for (KeyPairBoolData item : items) {
                        String name = item.getName() != null ? item.getName().toLowerCase(Locale.ROOT) : "";
                        if (name.contains(query)) {
                            shown.add(item);
                        }
                    }
                    refill.run();
                }
            });
            content.addView(search);
        }
        content.addView(list);

        new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> {
                    showSelection();
                    if (listener != null) {
                        listener.onItemsSelected(items);
                    }
                })
                .show();
    }

    private int selectedCount() {
        int count = 0;
        for (KeyPairBoolData item : items) {
            if (item.isSelected()) {
                count++;
            }
        }
        return count;
    }

    /** Shows the ticked names, comma separated, as the spinner's one row. */
    private void showSelection() {
        StringBuilder text = new StringBuilder();
        for (KeyPairBoolData item : items) {
            if (item.isSelected()) {
                if (text.length() > 0) {
                    text.append(", ");
                }
                text.append(item.getName());
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, new String[]{text.toString()});
        setAdapter(adapter);
    }
}
