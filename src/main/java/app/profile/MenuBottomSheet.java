/*
 * A Material bottom-sheet dialog that shows a three-column grid of menu items and relays item taps
 * and dismissals to two listeners. The constructor does all the setup: it inflates the layout,
 * wires the close button, builds the HomeMenuAdapter grid and registers a state callback on the
 * sheet's behavior. A selected item is forwarded to itemListener. Both the close button and
 * swiping the sheet hidden dismiss it and call sheetListener.onDismissed, so both setters should
 * be called before the sheet is shown.
 */
package app.profile;

import app.adapters.HomeMenuAdapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.Model.HomeBottomMenuItem;
import cdff.mobileapp.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import listeners.MenuItemListener;
import listeners.SheetListener;

public class MenuBottomSheet extends BottomSheetDialog implements MenuItemListener {

    Context context;
    String logTag="BottomSheet";
    SheetListener sheetListener;
    MenuItemListener itemListener;

    androidx.fragment.app.FragmentManager fragmentManager;
    ImageView closeButton;
    private RecyclerView menuList;

    ArrayList menuItems;

    /**
     * The context is cast to Activity, so it must be an Activity context.
     */
    public MenuBottomSheet(Context contexta, androidx.fragment.app.FragmentManager fragmentManagera, ArrayList menuItems) {
        super(contexta, R.style.AppBottomSheetDialogTheme);


        View view = View.inflate(getContext(),R.layout.bottom_sheet_menu,null);
        setContentView(view);

        this.context = contexta;
        this.fragmentManager = fragmentManagera;
        this.menuItems = menuItems;

        // Touches outside the sheet do not cancel it, so it closes only through the close button
        // or a swipe to hidden. Both of these notify sheetListener.
        setCanceledOnTouchOutside(false);



        closeButton = findViewById(R.id.closebutton);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                sheetListener.onDismissed();
            }
        });

        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        int width = display.getWidth();


        HomeMenuAdapter homeMenuAdapter = new HomeMenuAdapter(context,menuList, menuItems);
        menuList = findViewById(R.id.menu_list);

        menuList.setLayoutManager(new GridLayoutManager(context, 3));
        menuList.setAdapter(homeMenuAdapter);
        homeMenuAdapter.setListener(this);

        // setContentView places the view inside the dialog's bottom-sheet container, and its
        // parent is the view that carries the BottomSheetBehavior. This must therefore come after
        // setContentView. The callback field is already set here, because field initializers run
        // before the constructor body.
        BottomSheetBehavior.<View>from((View) view.getParent()).addBottomSheetCallback(bottomSheetCallback);

    }

    /**
     * The states other than hidden are only logged.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            switch (newState) {
                case BottomSheetBehavior.STATE_DRAGGING: {
                    Log.d(logTag, "onStateChanged: STATE_DRAGGING");
                    break;
                }
                case BottomSheetBehavior.STATE_SETTLING: {
                    Log.d(logTag, "onStateChanged: STATE_SETTLING");
                    break;
                }
                case BottomSheetBehavior.STATE_EXPANDED: {
                    Log.d(logTag, "onStateChanged: STATE_EXPANDED");
                    break;
                }
                case BottomSheetBehavior.STATE_COLLAPSED: {
                    Log.d(logTag, "onStateChanged: STATE_COLLAPSED");
                    break;
                }
                case BottomSheetBehavior.STATE_HIDDEN: {
                    // A swipe that hides the sheet closes the dialog and reports it the same way
                    // the close button does.
                    dismiss();
                    sheetListener.onDismissed();
                    break;
                }
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }
    };

    @Override
    public void onMenuItemSelected(HomeBottomMenuItem homeBottomMenuItem) {
        // Relays a tap in the grid to the outer item listener.
        itemListener.onMenuItemSelected(homeBottomMenuItem);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    public void setSheetListener(SheetListener sheetListener) {
        this.sheetListener=sheetListener;
    }

    public void setItemListener(MenuItemListener itemListener){
        this.itemListener=itemListener;
    }
}
