// Stand-in for com.ismaeldivita.chipnavigation.ChipNavigationBar (the "chip-navigation-bar"
// library). This is a stand-in written for this project, not the library: it keeps only the
// members the app calls and draws each menu item as a plain TextView.
package com.ismaeldivita.chipnavigation;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * Horizontal bar with one tappable TextView per visible item of the menu named by the
 * {@code app:cnb_menuResource} attribute. Each TextView carries its menu item's id and title.
 *
 * <p>At most one item is selected. Selecting an item, by a tap or by
 * {@code setItemSelected(id, true)}, marks it (bold text, tinted background,
 * {@link View#isSelected()}) and, only if the selection actually changed, calls the listener set
 * at that moment with the item id. Ids that are not in the menu are ignored.
 */
public class ChipNavigationBar extends LinearLayout {

    private static final String APP_NAMESPACE = "http://schemas.android.com/apk/res-auto";
    private static final String MENU_ATTRIBUTE = "cnb_menuResource";
    private static final int NO_SELECTION = View.NO_ID;
    private static final int SELECTED_BACKGROUND = 0x40808080;

    private OnItemSelectedListener onItemSelectedListener;
    private int selectedItemId = NO_SELECTION;

    public interface OnItemSelectedListener {
        void onItemSelected(int id);
    }

    public ChipNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int menuResource = readMenuResource(attrs);
        if (menuResource != 0) {
            PopupMenu popupMenu = new PopupMenu(context, this);
            popupMenu.inflate(menuResource);
            addItems(popupMenu.getMenu());
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * With {@code isSelected} true, selects the item and notifies the listener if it was not
     * already the selected one. With false, clears the selection if that item holds it, without
     * notifying anyone.
     */
    public void setItemSelected(int id, boolean isSelected) {
        View item = findItemView(id);
        if (item == null) {
            return;
        }
        if (!isSelected) {
            if (selectedItemId == id) {
                markSelected(item, false);
                selectedItemId = NO_SELECTION;
            }
            return;
        }
        if (selectedItemId == id) {
            return;
        }
        View previous = findItemView(selectedItemId);
        if (previous != null) {
            markSelected(previous, false);
        }
        markSelected(item, true);
        selectedItemId = id;
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(id);
        }
    }

    /**
     * Looks the attribute up by namespace first, then by bare name, because resource loaders
     * differ in how they report namespaced attributes.
     */
    private static int readMenuResource(AttributeSet attrs) {
        if (attrs == null) {
            return 0;
        }
        int resource = attrs.getAttributeResourceValue(APP_NAMESPACE, MENU_ATTRIBUTE, 0);
        if (resource != 0) {
            return resource;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if (name != null && name.substring(name.indexOf(':') + 1).equals(MENU_ATTRIBUTE)) {
                return attrs.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }

    private void addItems(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            if (!menuItem.isVisible()) {
                continue;
            }
            final int id = menuItem.getItemId();
            TextView item = new TextView(getContext());
            item.setId(id);
            item.setText(menuItem.getTitle());
            item.setGravity(Gravity.CENTER);
            item.setSingleLine(true);
            int padding = Math.round(8 * getResources().getDisplayMetrics().density);
            item.setPadding(padding, padding, padding, padding);
            item.setClickable(true);
            item.setFocusable(true);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setItemSelected(id, true);
                }
            });
            markSelected(item, false);
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /** Only direct children are items, so views deeper in the tree never match. */
    private View findItemView(int id) {
        if (id == NO_SELECTION) {
            return null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getId() == id) {
                return child;
            }
        }
        return null;
    }

    private static void markSelected(View item, boolean selected) {
        item.setSelected(selected);
        item.setBackgroundColor(selected ? SELECTED_BACKGROUND : 0);
        if (item instanceof TextView) {
            ((TextView) item).setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
