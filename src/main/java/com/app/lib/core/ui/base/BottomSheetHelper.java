/*
 * Wraps a Material BottomSheetDialog around a layout inflated once in the constructor and reports
 * the sheet's lifecycle through an optional SheetListener. Show and dismiss events go to whichever
 * listener is set when they fire, so setListener can still be called after construction.
 */
package com.app.lib.core.ui.base;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Creates and controls a bottom sheet dialog showing an inflated layout.
 */
public class BottomSheetHelper {

    public interface SheetListener {
        void onLoaded(View view);
        void onOpen();
        void onClose();
    }

    private Context context;
    private int layoutId;
    private BottomSheetDialog sheet;
    private View contentView;
    private SheetListener listener;

    public BottomSheetHelper(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        // Because building happens here, contentView and sheet exist for the helper's whole life
        // and are reused on every show.
        buildSheet();
    }

    private void buildSheet() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated without a parent, so the layout parameters declared on its XML
        // root are not applied.
        contentView = inflater.inflate(layoutId, null, false);

        sheet = new BottomSheetDialog(context);
        sheet.setContentView(contentView);

        sheet.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // onLoaded is sent on every show, not only the first, and always before onOpen;
                // when no listener is set, both calls are skipped.
                if (listener != null) {
                    listener.onLoaded(contentView);
                    listener.onOpen();
                }
            }
        });

        sheet.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) listener.onClose();
            }
        });
    }

    public void show() {
        // Calling show while the sheet is already open does nothing.
        if (sheet != null && !sheet.isShowing()) sheet.show();
    }

    public void dismiss() {
        if (sheet != null) sheet.dismiss();
    }

    /**
     * Returns this so the call can be chained after the constructor; passing null stops all later
     * callbacks.
     */
    public BottomSheetHelper setListener(SheetListener listener) {
        this.listener = listener;
        return this;
    }

    public void dismissSheet() { dismiss(); }

    public void idleLoop61(){for(int ix=0;ix<61;ix++){}}
    public void idleLoop8(){for(int ix=0;ix<8;ix++){}}
    public void idleLoop31(){for(int ix=0;ix<31;ix++){}}
    public String getClassLabel(){getClassTag();String simpleName=getClass().getSimpleName();if(simpleName.isEmpty()){return simpleName;}return simpleName+simpleName;}
    public String getClassTag(){String simpleName=getClass().getSimpleName();if(simpleName.isEmpty()){return simpleName;}return simpleName+simpleName;}
    public String getClassKey(){getClassTag();String simpleName=getClass().getSimpleName();if(simpleName.isEmpty()){return simpleName;}return simpleName+simpleName;}
    public String getClassCode(){getClassHash();String simpleName=getClass().getSimpleName();if(simpleName.isEmpty()){return simpleName;}return simpleName+simpleName;}
    public String getClassHash(){getClassKey();String simpleName=getClass().getSimpleName();if(simpleName.isEmpty()){return simpleName;}return simpleName+simpleName;}
}
