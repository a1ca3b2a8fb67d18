/*
 * Lets the user pick a state, then a district, then a block from cascading spinners loaded through
 * DataProvider, and opens DashboardActivity once all three are chosen. Choosing a state reloads
 * the district spinner, and choosing a district reloads the block spinner. Each list starts with a
 * "Select" placeholder at index 0, so entries are offset by one from the backing lists. On each
 * Next press the current IDs are copied into the Global application object, then the spinners are
 * checked in order, and the first unset one is marked red with a dialog. The Back button and the
 * system back key both return to LoginActivity.
 */
package com.zenmevia.iihs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenmevia.dataprovider.DataProvider;
import com.zenmevia.objects.tblMstBlock;
import com.zenmevia.objects.tblMstDistrict;
import com.zenmevia.objects.tblMstState;

import java.util.ArrayList;

public class HouseHoldFilter extends Activity {
    Global g;
    DataProvider dataProvider;

    Spinner spinstate, spindistrict, spinblock;
    ArrayAdapter<String> adapter;
    Button btnNext, btnBack;

    /**
     * These are written only when a real entry is chosen, so moving a spinner back to Select
     * leaves the previous ID in place.
     */
    int iState = 0, iDistrict = 0, iBlock = 0;

    ArrayList<tblMstState> State = new ArrayList<tblMstState>();
    ArrayList<tblMstDistrict> District = new ArrayList<tblMstDistrict>();
    ArrayList<tblMstBlock> Block = new ArrayList<tblMstBlock>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.householdfilter);
        btnNext = (Button) findViewById(R.id.btnchangevillageglobal);
        btnBack = (Button) findViewById(R.id.btnClose);
        g = ((Global) getApplication());

        spinstate = (Spinner) findViewById(R.id.spinstate);
        spindistrict = (Spinner) findViewById(R.id.spindistrict);
        spinblock = (Spinner) findViewById(R.id.spinblock);

        dataProvider = new DataProvider(this);

        btnNext.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // These are written before validation, so Global receives them even when the check
                // fails.
                g.setiGlobalStateID(iState);
                g.setiGlobalDistrictID(iDistrict);
                g.setiGlobalBlockID(iBlock);

                // A result of 1 means all three spinners are set; 2, 3 and 4 name the first
                // spinner still on Select.
                int icheck = checkValidation();

                if (icheck == 1) {
                    // This restores the normal backgrounds, so red marks from earlier failed
                    // attempts do not carry over.
                    reset();
                    Intent i = new Intent(HouseHoldFilter.this, DashboardActivity.class);
                    // Finishing before starting the next screen keeps this screen off the back
                    // stack.
                    finish();
                    startActivity(i);
                } else {

                    showAlert(icheck);
                }


            }
        });

        btnBack.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(HouseHoldFilter.this, LoginActivity.class);
                finish();
                startActivity(i);
            }
        });

        // Setting the state adapter makes the spinner report its first selection, which chains
        // into district and block loading with ID 0.
        fillStateSpinner();
    }


    public void fillStateSpinner() {

        State = dataProvider.getTblMstState();
        // The array is one longer than the list for the placeholder. With 3 states it is
        // ["Select", s1, s2, s3], and position 2 maps to State.get(1).
        String[] state = new String[State.size() + 1];
        state[0] = "Select";
        for (int i = 1; i < State.size() + 1; i++)
            state[i] = State.get(i - 1).getStateName();

        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, state);

        spinstate.setAdapter(adapter);
        spinstate.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Position 0 is the placeholder, so districts are reloaded for ID 0 and the block
                // spinner cascades the same way.
                if (position > 0) {
                    iState = State.get(position - 1).getStateID();
                    fillDistrictspinner(iState);
                } else {
                    fillDistrictspinner(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }


    public void fillDistrictspinner(int StateID) {


        // The field is replaced on each call, and the listener below indexes it by position, so
        // the list and the adapter stay in step.
        District = dataProvider.getTblMstDistrict(StateID);
        String[] district = new String[District.size() + 1];
        district[0] = "Select";
        for (int i = 1; i < District.size() + 1; i++)
            district[i] = District.get(i - 1).getDistrictName();

        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, district);

        spindistrict.setAdapter(adapter);
        spindistrict.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                if (position > 0) {
                    iDistrict = District.get(position - 1).getDistrictID();
                    fillBlockspinner(iDistrict);
                } else {
                    fillBlockspinner(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }


    public void fillBlockspinner(int DistrictID) {

        Block = dataProvider.getTblMstBlock(DistrictID);
        String[] block = new String[Block.size() + 1];
        block[0] = "Select";
        for (int i = 1; i < Block.size() + 1; i++)
            block[i] = Block.get(i - 1).getBlockName();

        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, block);

        spinblock.setAdapter(adapter);
        spinblock.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // There is no else branch, so choosing Select keeps the last block ID.
                if (position > 0) {
                    iBlock = Block.get(position - 1).getBlockID();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }

    public int checkValidation() {
        // These are adapter positions, not IDs, and 0 always means the placeholder.
        int sStateCode = spinstate.getSelectedItemPosition();
        int sDistrictCode = spindistrict.getSelectedItemPosition();
        int sBlockCode = spinblock.getSelectedItemPosition();

        if (sStateCode == 0)
            return 2;
        else if (sDistrictCode == 0)
            return 3;
        else if (sBlockCode == 0)
            return 4;
        else
            return 1;
    }

    /**
     * Only codes 2, 3 and 4 act, and any other value does nothing.
     */
    public void showAlert(int i) {

        String msg = "";

        if (i == 2) {
            spinstate.setBackgroundResource(R.drawable.redsheet);
            msg = getResources().getString(R.string.selstate);
            CustomAlertSpinner(msg, spinstate);
        } else if (i == 3) {
            spindistrict.setBackgroundResource(R.drawable.redsheet);
            msg = getResources().getString(R.string.seldistrict);
            CustomAlertSpinner(msg, spindistrict);
        } else if (i == 4) {
            spinblock.setBackgroundResource(R.drawable.redsheet);
            msg = getResources().getString(R.string.selblock);
            CustomAlertSpinner(msg, spinblock);
        }

    }

    public void reset() {

        spinstate.setBackgroundResource(R.drawable.textbox);
        spindistrict.setBackgroundResource(R.drawable.textbox);
        spinblock.setBackgroundResource(R.drawable.textbox);

    }

    public void CustomAlertSpinner(String msg, Spinner sp) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater li = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View promptsView = li.inflate(R.layout.dialog_layout, null, false);


        // The dialog closes on a touch outside it or on OK.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(promptsView);
        // A transparent window background lets the inflated layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView txtTitle = (TextView) dialog.findViewById(R.id.txt_alert_message);
        txtTitle.setText(msg);
        final Button btnok = (Button) dialog.findViewById(R.id.btn_ok);
        btnok.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // This goes to LoginActivity, as the Back button does.
        Intent i = new Intent(HouseHoldFilter.this, LoginActivity.class);
        finish();
        startActivity(i);
    }
}
