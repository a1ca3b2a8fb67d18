/*
 * Shows and saves one page of a per-period data-collection form: operator counts, two groups of
 * three size-band counts with running totals, and two remarks. onCreateView binds the views and
 * reads the current period and ULB from the application's Global object. It loads the stored row
 * through DataProvider into the fields and hides Save when the period's IsUploaded query returns
 * 1. Save runs ChechValidation, which marks the first empty required field; if every check passes,
 * saveFragment4 writes the parsed values and marks the period row pending. Print lets the user
 * pick createpdf for this page or createpdfall for the whole report; both fill shared array
 * fields, hand them to a PDF writer and open the file through OpenPdf.
 */
package com.zenmevia.fragments;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmevia.dataprovider.DataProvider;
import com.zenmevia.iihs.Createpdf4;
import com.zenmevia.iihs.Createpdfall;
import com.zenmevia.iihs.Global;
import com.zenmevia.iihs.R;
import com.zenmevia.iihs.Validate;
import com.zenmevia.iihs.VisitActivity;
import com.zenmevia.objects.MSTCommon;
import com.zenmevia.objects.TblMstSTP;
import com.zenmevia.objects.TblMstSTPpumpingstation;
import com.zenmevia.objects.TblULBDataCollection;
import com.zenmevia.objects.TblULBDisposalSiteDetail;
import com.zenmevia.objects.tblULBDataSource;
import com.zenmevia.objects.tblULBMonthlyDataCollection;
import com.zenmevia.objects.tblULBSTPDedicatedSeptage;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Every method below reads the view fields without null checks, so each one depends on
 * onCreateView having already run and bound them.
 */
public class ULBFragment4 extends Fragment {
    /**
     * Every count field is read with Integer.valueOf, which throws NumberFormatException for text
     * that is not a plain integer. Blank text is checked for first everywhere and counts as 0, and
     * the two remarks fields are stored as raw text.
     */
    EditText etNoFuncBelow5Ltrs, etNoFunc5to8Ltrs, etNoFunc8to10Ltrs, etNoPrivateBelow5Ltrs,
            etNoPrivate5to8Ltrs, etNoPrivate8to10Ltrs,  etRemarksCollection,etRemarksDeSludging,
            etTotalDesludgingOperators,etPrivateDesludgingOperators,etDetailsDesludgingOperators;
    /**
     * Display-only totals that total() and privatetotal() write. saveFragment4 parses them back as
     * I404_D and I408_D, and ChechValidation compares the private total against the
     * total-operators field.
     */
    TextView tvNoFuncTotal, tvNoPrivateTotal;

    Context context;
    /**
     * Created again on each onCreateView, and used for every query and update this fragment
     * issues.
     */
    DataProvider dataProvider;
    Button btnsave, btnclose, btnprint;
    Dialog datepic;

    /**
     * Section containers whose background turns white when the period label contains Q4 or Q2; for
     * other periods they keep the layout's colour.
     */
    LinearLayout layout2_3,layout2_4;

    /**
     * Filled by showdata from getTblULBDataCollection; only element 0 is ever read.
     */
    ArrayList<TblULBDataCollection> ulbDataCollection = new ArrayList<>();

    /**
     * Application object shared across screens; this fragment reads the period GUID and label, ULB
     * ID and name, user ID and language ID from it.
     */
    Global global;

    /**
     * Label arrays come from string-array resources and value arrays from stored data; createpdf
     * and createpdfall assign them just before calling the PDF writers.
     */
    String[] Page1, Page2_1, Page2_2, Page2_3, Page31, Page32, Page4_1, Page4_2, Page4_3;
    String[] Page5Value1, Page5Value2, Page5Value3, Page5Value4, Page5_2, Page5_3;
    String[] Page6Value1, Page6Value2, Page6Value3, Page6Value4;
    String[] Page7Value1, Page7Value2, Page7Value3, Page7Value4, Page7Value5, Page7Value6, Page7Value7, Page7Value8, Page7Value9, Page7Value10,
            Page7Value11;

    String value1 = "";
    String value3 = "";
    /**
     * The watchers are attached before showdata runs on purpose. Each setText that showdata does
     * on a count field fires its watcher, so the totals are recomputed from the loaded fields and
     * not left at the stored I404_D or I408_D. Example: loaded counts 2, 3 and 0 show a total of
     * 5.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager inserts the returned view into the
        // container itself.
        View rootView = inflater.inflate(R.layout.ulbfragment4, container, false);
        dataProvider = new DataProvider(getActivity());
        // The cast only works if the manifest's application class is Global; any other application
        // class throws ClassCastException here.
        global = (Global) getActivity().getApplicationContext();
        btnsave = (Button) rootView.findViewById(R.id.btnsave);
        btnclose = (Button) rootView.findViewById(R.id.btnclose);

        TextView tvperiod= (TextView) rootView.findViewById(R.id.tvperiod);
        tvperiod.setText(global.getsGlobaldataCollectionPeriod());

        tvNoFuncTotal = (TextView) rootView.findViewById(R.id.tvNoFuncTotal);
        tvNoPrivateTotal = (TextView) rootView.findViewById(R.id.tvNoPrivateTotal);
        etTotalDesludgingOperators = (EditText) rootView.findViewById(R.id.etTotalDesludgingOperators);
        etPrivateDesludgingOperators = (EditText) rootView.findViewById(R.id.etPrivateDesludgingOperators);
        etDetailsDesludgingOperators = (EditText) rootView.findViewById(R.id.etDetailsDesludgingOperators);
        etRemarksDeSludging = (EditText) rootView.findViewById(R.id.etRemarksDeSludging);
        etNoFuncBelow5Ltrs = (EditText) rootView.findViewById(R.id.etNoFuncBelow5Ltrs);
        etNoFunc5to8Ltrs = (EditText) rootView.findViewById(R.id.etNoFunc5to8Ltrs);
        etNoFunc8to10Ltrs = (EditText) rootView.findViewById(R.id.etNoFunc8to10Ltrs);
        etNoPrivateBelow5Ltrs = (EditText) rootView.findViewById(R.id.etNoPrivateBelow5Ltrs);
        etNoPrivate5to8Ltrs = (EditText) rootView.findViewById(R.id.etNoPrivate5to8Ltrs);
        etNoPrivate8to10Ltrs = (EditText) rootView.findViewById(R.id.etNoPrivate8to10Ltrs);
        etRemarksCollection = (EditText) rootView.findViewById(R.id.etRemarksCollection);
        layout2_3= (LinearLayout) rootView.findViewById(R.id.layout2_3);
        layout2_4= (LinearLayout) rootView.findViewById(R.id.layout2_4);

        // contains matches a substring, so any period label holding Q4 or Q2 anywhere in it takes
        // the white background.
        if (global.getsGlobaldataCollectionPeriod().contains("Q4") || global.getsGlobaldataCollectionPeriod().contains("Q2")) {
            layout2_3.setBackgroundColor(getActivity().getResources().getColor(R.color.White));
            layout2_4.setBackgroundColor(getActivity().getResources().getColor(R.color.White));
        }
        // The period GUID is joined straight into the SQL text, quoted as a string literal.
        String IsUploadedSql = "Select IsUploaded from TblULBDataCollection where PeriodGUID = '" + global.getsGlobalULBPeriodGUID() + "'";
        // Only a result of exactly 1 hides Save; every other result leaves it visible. The
        // fragment can still be viewed and printed either way.
        if(dataProvider.getMaxRecord(IsUploadedSql)== 1){
            btnsave.setVisibility(View.GONE);
        }
        btnsave.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // ChechValidation returns 1 when all checks pass, 2 when total operators exceed
                // the private total, and 3 when a required field is empty, in which case it also
                // sets chkmsg.
                int iChech = ChechValidation();
                if(iChech == 1) {
                    // saveFragment4 returns nothing, so the saved message appears after it runs
                    // even when no period GUID was present and nothing was written.
                    saveFragment4();
                    String msg = getResources().getString(R.string.saver);;
                    CustomAlertSave(msg);
                }else if(iChech == 2){
                    // Builds the message from four resource strings, with the private-count label
                    // and the total-operators label each wrapped in parentheses.
                    String msg = getResources().getString(R.string.valid1) + "( " + getResources().getString(R.string.noprivatedesludging) + " )" + getResources().getString(R.string.valid2) + "( " + getResources().getString(R.string.totaldesludgingoperators) + " )";
                    CustomAlertSave(msg);
                }else {
                    // Any code other than 1 or 2 lands here, and chkmsg holds the text that
                    // ChechValidation set for the field it highlighted.
                    CustomAlertSave(chkmsg);
                }
            }
        });
        btnclose.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Finishes the host activity and starts VisitActivity; unsaved edits on this page
                // are dropped without a prompt.
                Intent i = new Intent(getActivity(),
                        VisitActivity.class);
                getActivity().finish();
                startActivity(i);
            }
        });

        btnprint = (Button) rootView.findViewById(R.id.btnprint);

        btnprint.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v){
                // Customprint only opens the choice dialog; no report is built until the user
                // picks an option and presses its print button.
                Customprint();
            }
        });

        // Both branches call total(), so the total is recomputed on every edit, including when the
        // field is cleared, and blank then counts as 0.
        etNoFuncBelow5Ltrs.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (etNoFuncBelow5Ltrs.getText().toString().length() > 0) {
                            total();
                } else {
                    total();
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });
        etNoFunc5to8Ltrs.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (etNoFunc5to8Ltrs.getText().toString().length() > 0) {
                    total();
                } else {
                    total();
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });
        etNoFunc8to10Ltrs.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (etNoFunc8to10Ltrs.getText().toString().length() > 0) {
                    total();
                } else {
                    total();
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });
        // Same pattern as the group above, but for the private group; it refreshes
        // tvNoPrivateTotal through privatetotal().
        etNoPrivateBelow5Ltrs.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (etNoPrivateBelow5Ltrs.getText().toString().length() > 0){
                    privatetotal();
                } else {
                    privatetotal();
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });
        etNoPrivate5to8Ltrs.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (etNoPrivate5to8Ltrs.getText().toString().length() > 0){
                    privatetotal();
                } else {
                    privatetotal();
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });
        etNoPrivate8to10Ltrs.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (etNoPrivate8to10Ltrs.getText().toString().length() > 0){
                    privatetotal();
                } else {
                    privatetotal();
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });
        // Stored values load only when a period GUID exists; otherwise the fields keep the
        // layout's defaults and the totals stay unset until the user types.
        if(global.getsGlobalULBPeriodGUID()!=null && global.getsGlobalULBPeriodGUID().length()>0){
            showdata();
        }
        TextView tvULB= (TextView) rootView.findViewById(R.id.tvULB);

        tvULB.setText(global.getsGlobalUlbName());

        // pdf1 and pdf2 are passed as the last text arguments to both PDF writers. They are set
        // here so they hold values before the print button can be pressed.
        pdf1 = getResources().getString(R.string.app_name);
        // Period label, one space, then ULB name, e.g. "Q2 Ward" for label Q2 and name Ward.
        pdf2 = global.getsGlobaldataCollectionPeriod() + " " + global.getsGlobalUlbName();

        return rootView;
    }
    /**
     * Parses each of the three functional-band fields, counts a blank one as 0, and writes the
     * sum. Example: "2", "" and "4" give 6. The int sum wraps silently if the inputs are near
     * Integer.MAX_VALUE.
     */
    public void total() {
        int NoFuncBelow5Ltrs;
        if(etNoFuncBelow5Ltrs.getText().toString().length()>0){
            NoFuncBelow5Ltrs = Integer.valueOf(etNoFuncBelow5Ltrs.getText().toString());
        }else {
            NoFuncBelow5Ltrs=0;
        }
        int NoFunc5to8Ltrs;
        if(etNoFunc5to8Ltrs.getText().toString().length()>0){
            NoFunc5to8Ltrs = Integer.valueOf(etNoFunc5to8Ltrs.getText().toString());
        }else {
            NoFunc5to8Ltrs=0;
        }
        int NoFunc8to10Ltrs;
        if(etNoFunc8to10Ltrs.getText().toString().length()>0){
            NoFunc8to10Ltrs = Integer.valueOf(etNoFunc8to10Ltrs.getText().toString());
        }else {
            NoFunc8to10Ltrs=0;
        }
        int NoFuncTotal=NoFuncBelow5Ltrs+NoFunc5to8Ltrs+NoFunc8to10Ltrs;
        tvNoFuncTotal.setText(String.valueOf(NoFuncTotal));
    }
    /**
     * Same rule as total() for the private group. Example: "1", "2" and "1" give 4, which
     * ChechValidation then compares against total operators.
     */
    public void privatetotal() {
        int NoPrivateBelow5Ltrs;
        if(etNoPrivateBelow5Ltrs.getText().toString().length()>0){
            NoPrivateBelow5Ltrs = Integer.valueOf(etNoPrivateBelow5Ltrs.getText().toString());
        }else {
            NoPrivateBelow5Ltrs=0;
        }
        int NoPrivate5to8Ltrs;
        if(etNoPrivate5to8Ltrs.getText().toString().length()>0){
            NoPrivate5to8Ltrs = Integer.valueOf(etNoPrivate5to8Ltrs.getText().toString());
        }else {
            NoPrivate5to8Ltrs=0;
        }
        int NoPrivate8to10Ltrs;
        if(etNoPrivate8to10Ltrs.getText().toString().length()>0){
            NoPrivate8to10Ltrs = Integer.valueOf(etNoPrivate8to10Ltrs.getText().toString());
        }else {
            NoPrivate8to10Ltrs=0;
        }
        int NoPrivateTotal=NoPrivateBelow5Ltrs+NoPrivate5to8Ltrs+NoPrivate8to10Ltrs;
        tvNoPrivateTotal.setText(String.valueOf(NoPrivateTotal));
    }
    /**
     * Every value starts at 0 or "" and is replaced only when its field has text, so a blank field
     * is stored as 0. On reload, showdata turns that 0 into "" or "0" depending on Flag3.
     */
    public void saveFragment4() {
        int I301_D = 0;
        int I302_D = 0;
        int I303_D = 0;
        String I300_Remark = "";

        int I401_D = 0;
        int I402_D = 0;
        int I403_D = 0;
        int I404_D = 0;
        int I405_D = 0;
        int I406_D = 0;
        int I407_D = 0;
        int I408_D = 0;
        String I400_Remark = "";

        // Recorded as the updater of the row, together with the timestamp taken below.
        int updatedBy = global.getiGlobalUserID();
        if (etTotalDesludgingOperators.getText().toString().length() > 0) {
            I301_D = Integer.valueOf(etTotalDesludgingOperators.getText().toString());
        }
        if (etPrivateDesludgingOperators.getText().toString().length() > 0) {
            I302_D = Integer.valueOf(etPrivateDesludgingOperators.getText().toString());
        }
        if (etDetailsDesludgingOperators.getText().toString().length() > 0) {
            // Parsed as an integer like the other operator fields, so non-numeric text in this
            // field throws as well.
            I303_D = Integer.valueOf(etDetailsDesludgingOperators.getText().toString());
        }
        if (etRemarksDeSludging.getText().toString().length() > 0) {
            I300_Remark = etRemarksDeSludging.getText().toString();
        }

        if (etNoFuncBelow5Ltrs.getText().toString().length() > 0) {
            I401_D = Integer.valueOf(etNoFuncBelow5Ltrs.getText().toString());
        }
        if (etNoFunc5to8Ltrs.getText().toString().length() > 0) {
            I402_D = Integer.valueOf(etNoFunc5to8Ltrs.getText().toString());
        }
        if (etNoFunc8to10Ltrs.getText().toString().length() > 0) {
            I403_D = Integer.valueOf(etNoFunc8to10Ltrs.getText().toString());
        }
        // The totals are taken from the TextViews, which hold whatever total() and privatetotal()
        // last wrote. After showdata or any edit, that equals the sum of the three band fields.
        if (tvNoFuncTotal.getText().toString().length() > 0) {
            I404_D = Integer.valueOf(tvNoFuncTotal.getText().toString());
        }

        if (etNoPrivateBelow5Ltrs.getText().toString().length() > 0) {
            I405_D = Integer.valueOf(etNoPrivateBelow5Ltrs.getText().toString());
        }
        if (etNoPrivate5to8Ltrs.getText().toString().length() > 0) {
            I406_D = Integer.valueOf(etNoPrivate5to8Ltrs.getText().toString());
        }
        if (etNoPrivate8to10Ltrs.getText().toString().length() > 0) {
            I407_D = Integer.valueOf(etNoPrivate8to10Ltrs.getText().toString());
        }
        if (tvNoPrivateTotal.getText().toString().length() > 0) {
            I408_D = Integer.valueOf(tvNoPrivateTotal.getText().toString());
        }
        if (etRemarksCollection.getText().toString().length() > 0) {
            I400_Remark = etRemarksCollection.getText().toString();
        }

        // Timestamp string from Validate.getdateWithTime, stored as the row's updated date.
        String updatedDate = Validate.getdateWithTime();

        // With a null or empty period GUID neither write below runs.
        if (global.getsGlobalULBPeriodGUID() != null && global.getsGlobalULBPeriodGUID().length() > 0) {

            dataProvider.updateFragment4(global.getsGlobalULBPeriodGUID(), I301_D, I302_D, I303_D, I300_Remark, I401_D,
                    I402_D, I403_D,I404_D, I405_D, I406_D, I407_D, I408_D, I400_Remark, updatedDate, updatedBy);
            //Update Status in dataCollectionPeriod Table (Update Status id 1 & IsUploaded = 0 )
            String PeriodCollectionSql = "Update tblULBDataCollectionPeriod set Status = 1, IsUploaded = 0 where PeriodGUID = '" + global.getsGlobalULBPeriodGUID() + "'";
            // Runs only after updateFragment4, so the period row is flagged only once this page's
            // values have been passed to the update.
            dataProvider.executeSql(PeriodCollectionSql);
        }
    }
    /**
     * Reads the stored row for the current period and ULB and copies its fields into the inputs. A
     * positive number is shown as is. A zero or negative number shows blank when Flag3 is 0 and
     * "0" otherwise. Example: I301_D 0 with Flag3 1 shows "0" and passes validation, but with
     * Flag3 0 it shows blank and ChechValidation asks for it.
     */
    public void showdata() {

        ulbDataCollection = dataProvider.getTblULBDataCollection(global.getsGlobalULBPeriodGUID(), 0, 1, global.getiGlobalULBID());

        if (ulbDataCollection != null && ulbDataCollection.size() > 0) {

            // The stored total is written first, but the later setText calls on the three band
            // fields fire their watchers and replace it with the recomputed sum.
            if (ulbDataCollection.get(0).getI404_D() > 0) {
                tvNoFuncTotal.setText(String.valueOf(ulbDataCollection.get(0).getI404_D()));
            } else {
                if (ulbDataCollection.get(0).getFlag3() == 0) {
                    tvNoFuncTotal.setText("");
                } else {
                    tvNoFuncTotal.setText("0");
                }
            }

            if (ulbDataCollection.get(0).getI408_D() > 0) {
                tvNoPrivateTotal.setText(String.valueOf(ulbDataCollection.get(0).getI408_D()));
            } else {
                if (ulbDataCollection.get(0).getFlag3() == 0) {
                    tvNoPrivateTotal.setText("");
                } else {
                    tvNoPrivateTotal.setText("0");
                }
            }

            if (ulbDataCollection.get(0).getI301_D() > 0) {
                etTotalDesludgingOperators.setText(String.valueOf(ulbDataCollection.get(0).getI301_D()));
            } else {
                if (ulbDataCollection.get(0).getFlag3() == 0) {
                    etTotalDesludgingOperators.setText("");
                } else {
                    etTotalDesludgingOperators.setText("0");
                }
            }
            if (ulbDataCollection.get(0).getI302_D() > 0) {
                etPrivateDesludgingOperators.setText(String.valueOf(ulbDataCollection.get(0).getI302_D()));
            } else {
                if (ulbDataCollection.get(0).getFlag3() == 0) {
                    etPrivateDesludgingOperators.setText("");
                } else {
                    etPrivateDesludgingOperators.setText("0");
                }
            }
            if (ulbDataCollection.get(0).getI303_D() > 0) {
                etDetailsDesludgingOperators.setText(String.valueOf(ulbDataCollection.get(0).getI303_D()));
            } else {
                if (ulbDataCollection.get(0).getFlag3() == 0) {
                    etDetailsDesludgingOperators.setText("");
                } else {
                    etDetailsDesludgingOperators.setText("0");
                }
            }
            // A null or empty remark shows as blank; unlike the numbers, remarks ignore Flag3.
            if (ulbDataCollection.get(0).getI300_Remark() != null && ulbDataCollection.get(0).getI300_Remark().length() > 0) {
                etRemarksDeSludging.setText(String.valueOf(ulbDataCollection.get(0).getI300_Remark()));
            } else {
                etRemarksDeSludging.setText("");
            }

            // Each of the six band fields follows the same positive, Flag3 rule as the operator
            // fields above.
            if (ulbDataCollection.get(0).getI401_D() > 0) {
                etNoFuncBelow5Ltrs.setText(String.valueOf(ulbDataCollection.get(0).getI401_D()));
            } else {
                if (ulbDataCollection.get(0).getFlag3() == 0) {
                    etNoFuncBelow5Ltrs.setText("");
                } else {
                    etNoFuncBelow5Ltrs.setText("0");
                }
            }

            if (ulbDataCollection.get(0).getI402_D() > 0) {
                etNoFunc5to8Ltrs.setText(String.valueOf(ulbDataCollection.get(0).getI402_D()));
            } else {
                if (ulbDataCollection.get(0).getFlag3() == 0) {
                    etNoFunc5to8Ltrs.setText("");
                } else {
                    etNoFunc5to8Ltrs.setText("0");
                }
            }

            if (ulbDataCollection.get(0).getI403_D() > 0) {
                etNoFunc8to10Ltrs.setText(String.valueOf(ulbDataCollection.get(0).getI403_D()));
            } else {
                if (ulbDataCollection.get(0).getFlag3() == 0) {
                    etNoFunc8to10Ltrs.setText("");
                } else {
                    etNoFunc8to10Ltrs.setText("0");
                }
            }

            if (ulbDataCollection.get(0).getI405_D() > 0) {
                etNoPrivateBelow5Ltrs.setText(String.valueOf(ulbDataCollection.get(0).getI405_D()));
            } else {
                if (ulbDataCollection.get(0).getFlag3() == 0) {
                    etNoPrivateBelow5Ltrs.setText("");
                } else {
                    etNoPrivateBelow5Ltrs.setText("0");
                }
            }
            if (ulbDataCollection.get(0).getI406_D() > 0) {
                etNoPrivate5to8Ltrs.setText(String.valueOf(ulbDataCollection.get(0).getI406_D()));
            } else {
                if (ulbDataCollection.get(0).getFlag3() == 0) {
                    etNoPrivate5to8Ltrs.setText("");
                } else {
                    etNoPrivate5to8Ltrs.setText("0");
                }
            }
            if (ulbDataCollection.get(0).getI407_D() > 0) {
                etNoPrivate8to10Ltrs.setText(String.valueOf(ulbDataCollection.get(0).getI407_D()));
            } else {
                if (ulbDataCollection.get(0).getFlag3() == 0) {
                    etNoPrivate8to10Ltrs.setText("");
                } else {
                    etNoPrivate8to10Ltrs.setText("0");
                }
            }
            if (ulbDataCollection.get(0).getI400_Remark() != null && ulbDataCollection.get(0).getI400_Remark().length() > 0) {
                etRemarksCollection.setText(String.valueOf(ulbDataCollection.get(0).getI400_Remark()));
            } else {
                etRemarksCollection.setText("");
            }
        }
    }
    /**
     * Builds a new dialog on each call from dialog_layout, puts msg in its text view, and closes
     * it on OK or on a touch outside.
     */
    public void CustomAlertSave(String msg) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_layout, null, false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        // A transparent window background lets the layout's own drawable set the dialog's shape
        // and colour.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtTitle = (TextView) dialog.findViewById(R.id.txt_alert_message);
        txtTitle.setText(msg);
        Button btnok = (Button) dialog.findViewById(R.id.btn_ok);
        btnok.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Last validation message. ChechValidation only overwrites it on a return of 3, and the save
     * handler only reads it in that case.
     */
    String chkmsg="";
    /**
     * An else-if chain, so only the first failing check is highlighted and reported per tap. First
     * the three operator fields must be filled. Then, if total operators exceed 0, all six band
     * fields must be filled. Finally total operators must not exceed the private total. Example:
     * total 5 with private counts 1, 2 and 1 gives 5 > 4 and returns 2.
     */
    public int ChechValidation(){
        int iValue = 1;
        // Clears highlights from the previous attempt first, so only the field failing now is
        // marked.
        reset();
        if(Validate.returnStringValueOfEditText(etTotalDesludgingOperators).length() == 0){
            iValue = 3;
            chkmsg = getResources().getString(R.string.valid);
            etTotalDesludgingOperators.setBackgroundResource(R.drawable.textboxvalid);
        }else if(Validate.returnStringValueOfEditText(etPrivateDesludgingOperators).length() == 0){
            iValue = 3;
            chkmsg = getResources().getString(R.string.valid);
            etPrivateDesludgingOperators.setBackgroundResource(R.drawable.textboxvalid);
        } else if(Validate.returnStringValueOfEditText(etDetailsDesludgingOperators).length() == 0){
            iValue = 3;
            chkmsg = getResources().getString(R.string.valid);
            etDetailsDesludgingOperators.setBackgroundResource(R.drawable.textboxvalid);
        } else if(Validate.returnIntegerValue(etTotalDesludgingOperators.getText().toString())>0 && Validate.returnStringValueOfEditText(etNoFuncBelow5Ltrs).length() == 0){
                iValue = 3;
                chkmsg = getResources().getString(R.string.valid);
                etNoFuncBelow5Ltrs.setBackgroundResource(R.drawable.textboxvalid);
        } else if(Validate.returnIntegerValue(etTotalDesludgingOperators.getText().toString()) >0 && Validate.returnStringValueOfEditText(etNoFunc5to8Ltrs).length() == 0){
                iValue = 3;
                chkmsg = getResources().getString(R.string.valid);
                etNoFunc5to8Ltrs.setBackgroundResource(R.drawable.textboxvalid);
        }else if(Validate.returnIntegerValue(etTotalDesludgingOperators.getText().toString()) >0 && Validate.returnStringValueOfEditText(etNoFunc8to10Ltrs).length() == 0){
                iValue = 3;
                chkmsg = getResources().getString(R.string.valid);
                etNoFunc8to10Ltrs.setBackgroundResource(R.drawable.textboxvalid);
        }else if(Validate.returnIntegerValue(etTotalDesludgingOperators.getText().toString())>0 && Validate.returnStringValueOfEditText(etNoPrivateBelow5Ltrs).length() == 0){
                iValue = 3;
                chkmsg = getResources().getString(R.string.valid);
                etNoPrivateBelow5Ltrs.setBackgroundResource(R.drawable.textboxvalid);
        } else if(Validate.returnIntegerValue(etTotalDesludgingOperators.getText().toString()) >0 && Validate.returnStringValueOfEditText(etNoPrivate5to8Ltrs).length() == 0){
                iValue = 3;
                chkmsg = getResources().getString(R.string.valid);
                etNoPrivate5to8Ltrs.setBackgroundResource(R.drawable.textboxvalid);
        }else if(Validate.returnIntegerValue(etTotalDesludgingOperators.getText().toString()) >0 && Validate.returnStringValueOfEditText(etNoPrivate8to10Ltrs).length() == 0){
                iValue = 3;
                chkmsg = getResources().getString(R.string.valid);
                etNoPrivate8to10Ltrs.setBackgroundResource(R.drawable.textboxvalid);
        }  else if(Validate.returnIntegerValue(etTotalDesludgingOperators.getText().toString()) > Validate.returnIntegerValue(tvNoPrivateTotal.getText().toString())){
            iValue = 2;
        }
        return iValue;
    }
    /**
     * Restores the normal drawable on the nine fields ChechValidation can highlight; the remarks
     * fields are never highlighted, so they are not touched.
     */
    public void reset() {
        etTotalDesludgingOperators.setBackgroundResource(R.drawable.textbox);
        etPrivateDesludgingOperators.setBackgroundResource(R.drawable.textbox);
        etDetailsDesludgingOperators.setBackgroundResource(R.drawable.textbox);
        etNoFuncBelow5Ltrs.setBackgroundResource(R.drawable.textbox);
        etNoFunc5to8Ltrs.setBackgroundResource(R.drawable.textbox);
        etNoFunc8to10Ltrs.setBackgroundResource(R.drawable.textbox);
        etNoPrivateBelow5Ltrs.setBackgroundResource(R.drawable.textbox);
        etNoPrivate5to8Ltrs.setBackgroundResource(R.drawable.textbox);
        etNoPrivate8to10Ltrs.setBackgroundResource(R.drawable.textbox);
    }
    /**
     * Holders that the PDF builders refill on each print. A section whose query returns nothing
     * keeps whatever an earlier print left in them.
     */
    ArrayList<TblULBDataCollection> ulbdatapdf = new ArrayList<>();
    ArrayList<TblULBDataCollection> ulbDataCollectionpdfgi = new ArrayList<>();
    ArrayList<TblULBDataCollection> ulbDataCollectionpdf = new ArrayList<>();
    ArrayList<TblULBDisposalSiteDetail> ULBDisposalSiteDetailpdf = new ArrayList<>();
    ArrayList<tblULBMonthlyDataCollection> ULBMonthlyDataCollection = new ArrayList<>();
    ArrayList<TblMstSTPpumpingstation> tblMstSTPpumpingstationPdf = new ArrayList<>();
    ArrayList<TblMstSTP> tblMstSTPpdf = new ArrayList<>();
    ArrayList<tblULBSTPDedicatedSeptage> ULBSTPDedicatedSeptagepdf = new ArrayList<>();
    ArrayList<MSTCommon> Common = new ArrayList<>();
    ArrayList<tblULBDataSource> source = new ArrayList<>();
    /**
     * Print choice shared between the radio listener and the print button handler: 1 is this page,
     * 2 is the full report, and 0 is no choice yet.
     */
    int check = 0;
    ArrayAdapter<String> adapternew;
    /**
     * Opens the print dialog. The radio group sets check, and the print button acts on it: it
     * builds one report, dismisses the dialog and resets check to 0 so the next dialog starts
     * unselected.
     */
    public void Customprint() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.print, null, false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final RadioButton button=(RadioButton)dialog.findViewById(R.id.radio1);
        final RadioButton button1=(RadioButton)dialog.findViewById(R.id.radio2);
        Button btnprint=(Button)dialog.findViewById(R.id.btnprint);
        Button btncancel=(Button)dialog.findViewById(R.id.btncancel);
        RadioGroup radiogroup=(RadioGroup)dialog.findViewById(R.id.radiogroup);
        // checkedId is compared against the two radio IDs; any other ID leaves check unchanged.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.radio1) {
                    check = 1;

                } else if (checkedId == R.id.radio2) {
                    check = 2;
                }
            }
        });
        btnprint.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v){
                if (check == 1) {
                    createpdf();
                    dialog.dismiss();
                    check=0;
                }else if(check==2){
                    createpdfall();
                    dialog.dismiss();
                    check=0;
                }else{
                    // Without a choice an alert is shown and the print dialog stays open.
                    CustomAlertSave(getResources().getString(R.string.selectone));
                }
            }
        });
        btncancel.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v){
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Returns "" for an ID of 0 or less. Otherwise it reloads the combo list for iFlag into Common
     * on every call and scans all of it, so the last item with a matching ID wins. No match also
     * gives "".
     */
    public String returnValue(int ID, int iFlag){
        String value="";
        if(ID>0)
        {
            Common = dataProvider.getTbl_MstComboBox(iFlag);
            for (int i = 0; i < Common.size(); i++) {
                if(ID==Common.get(i).getID()){
                    value= Common.get(i).getValue();
                }
            }
        }
        return value;
    }
    /**
     * The sizes match what the builders fill: three operator values, then four values per band
     * group (three bands plus total). Header4 keeps its initial entries because neither builder
     * reassigns it.
     */
    String[] Page4Value1 = new String[3], Page4Value2 = new String[4], Page4Value3 = new String[4], Header4 = {"q", "q", "q"};
    String Page4Remark1 = "", Page4Remark3 = "";
    /**
     * Page2 arrays hold six, three and three rows, matching the source and value cells that
     * createpdfall sets. Header, Header1, Header2 and Header3 are replaced from resources before
     * use.
     */
    String[] Page2_1Source = new String[6], Page2_2Source = new String[3], Page2_3Source = new String[3], Page2_1Value = new String[6], Page2_2Value = new String[3], Page2_3Value = new String[3], Header = {"q", "q", "q"}, Header1 = {"q", "q", "q"}, Header2 = {"q", "q", "q"};
    String[] Page1Value = new String[7];
    String Page1Remark="";
    String[] Page3Census1 = new String[4], Page3Census2=new String[9],Page3Value1 = new String[4], Page3Value2=new String[9], Header3 = {"q", "q", "q"};
    String Page3Remark="";
    String[] Header7_1 = new String[5], Header7_2 = new String[6];
    String text7_1 = "", value7_1 = "", text7_2 = "", value7_2 = "", Remark2 = "", Remark2Value = "";
    /**
     * Reloads the source list with argument 1 on every call. A null, empty or literal "null" GUID
     * gives "". The comparison ignores case, and the first matching source name is returned.
     */
    public String returnSourcename(String GUID){
        source = dataProvider.gettblULBDataSource(1);
        String value = "";
        if(GUID!=null && GUID.length()>0 && !GUID.equalsIgnoreCase("null")) {
            for (int i = 0; i < source.size(); i++) {
                if (GUID.toLowerCase().equalsIgnoreCase(source.get(i).getGUID().toLowerCase())) {
                    value = source.get(i).getSourceName();
                    break;
                }
            }
        }
        return value;
    }
    /**
     * Reads the saved row, not the on-screen fields, so edits not yet saved do not appear in this
     * page's PDF. With no row, the Page4 arrays keep earlier values, or nulls before any print.
     */
    public void createpdf(){
        ulbDataCollectionpdf = dataProvider.getTblULBDataCollection(global.getsGlobalULBPeriodGUID(), 0, 1, global.getiGlobalULBID());
        if (ulbDataCollectionpdf != null && ulbDataCollectionpdf.size() > 0) {
            Page4Value1[0] = String.valueOf(ulbDataCollectionpdf.get(0).getI301_D());
            Page4Value1[1] = String.valueOf(ulbDataCollectionpdf.get(0).getI302_D());
            Page4Value1[2] = String.valueOf(ulbDataCollectionpdf.get(0).getI303_D());
            Page4Remark1 = String.valueOf(ulbDataCollectionpdf.get(0).getI300_Remark());

            Page4Value2[0] = String.valueOf(ulbDataCollectionpdf.get(0).getI401_D());
            Page4Value2[1] = String.valueOf(ulbDataCollectionpdf.get(0).getI402_D());
            Page4Value2[2] = String.valueOf(ulbDataCollectionpdf.get(0).getI403_D());
            Page4Value2[3] = String.valueOf(ulbDataCollectionpdf.get(0).getI404_D());

            Page4Value3[0] = String.valueOf(ulbDataCollectionpdf.get(0).getI405_D());
            Page4Value3[1] = String.valueOf(ulbDataCollectionpdf.get(0).getI406_D());
            Page4Value3[2] = String.valueOf(ulbDataCollectionpdf.get(0).getI407_D());
            Page4Value3[3] = String.valueOf(ulbDataCollectionpdf.get(0).getI408_D());
            Page4Remark3 = String.valueOf(ulbDataCollectionpdf.get(0).getI400_Remark());
        }
        Page4_1 = getResources().getStringArray(R.array.Page4Array1);
        Page4_2 = getResources().getStringArray(R.array.Page4Array2);
        Page4_3 = getResources().getStringArray(R.array.Page4Array3);
        // Page header labels for this single-page report come from the header1 resource array.
        Header = getResources().getStringArray(R.array.header1);
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // The file name is a fixed prefix plus the string from Validate.getdatetimepdf, and the
        // same name is reused to build the path that is opened.
        String filename = "MuzhuSugadharampdf2_3,2_4" + Validate.getdatetimepdf();
        Createpdf4 fop = new Createpdf4();
        try {
            // write returns a boolean. True shows a success toast and opens the file; false, or
            // any exception it throws, shows the I/O error toast instead.
            if (fop.write(filename, Header, Page4_1, Page4Value1, Page4_2, Page4Value2, Page4_3, Page4Value3, getResources().getString(R.string.desludgingoperatorsfunc), getResources().getString(R.string.collconveyance), getResources().getString(R.string.nofunctdesludging), getResources().getString(R.string.noprivatedesludging), global.getString(R.string.remarks), Page4Remark1, Page4Remark3, pdf1, pdf2, global.getiGlobalLangID())) {
                Toast.makeText(getActivity(), filename + ".pdf created successfully.", Toast.LENGTH_SHORT).show();

                // The opened path is the Pdfs folder under external storage, followed by the file
                // name and .pdf.
                File pdfDirPath = new File(Environment.getExternalStorageDirectory() + "/IIHS","Pdfs");
                Uri contentUri = Uri.fromFile(new File((pdfDirPath.getPath() + File.separator + filename + ".pdf")));
                OpenPdf(contentUri);
            } else {
                Toast.makeText(getActivity(), "I/O error", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "I/O error", Toast.LENGTH_SHORT).show();
        }
    }

    String[] Page5Value5 = new String[2],Page5Value6 = new String[1],Header5 = new String[4],Header6 = new String[4];
    String text5 = "", text6= "", value5="", value6="", Page5Remark1="", Page5Remark2="";
    /**
     * Builds the full report from several tables: the general-information row, the current period
     * row, disposal sites, monthly collection, pumping stations, dedicated septage plants and STP
     * master rows. Each section is guarded by a null and size check, so a section with no data
     * keeps values from an earlier print.
     */
    public void createpdfall() {
        // Passes the literal "2011/12" where other calls pass the period GUID, and 4 where they
        // pass 1. Its first row fills the general-information values and the first census column.
        ulbDataCollectionpdfgi = dataProvider.getTblULBDataCollection("2011/12", 0, 4, global.getiGlobalULBID());

        if (ulbDataCollectionpdfgi != null && ulbDataCollectionpdfgi.size() > 0) {
            // Page1Value
            String CatSql="Select ULBCatName from tblMstULBCategory where CatID = (Select CatID from tblMstULB where ULBID = " + global.getiGlobalULBID() + ")";

            Page1Value[0] = String.valueOf(global.getsGlobalUlbName());
            // Nested query: finds the ULB's CatID in tblMstULB, then that category's name.
            Page1Value[1] = String.valueOf(dataProvider.getRecord(CatSql));
            double aa = ulbDataCollectionpdfgi.get(0).getI003_D();
            // the float's own shortest decimal form, e.g. 48.6, not its long binary expansion
            BigDecimal rounded = new BigDecimal(String.valueOf((float) aa));
            // The float cast keeps about seven significant digits, so a stored 1234567.89 is
            // printed as 1234567.9.
            Page1Value[2] = String.valueOf(rounded);
            Page1Value[3] = String.valueOf(ulbDataCollectionpdfgi.get(0).getI101_D());
            Page1Value[4] = String.valueOf(ulbDataCollectionpdfgi.get(0).getI102_D());
            Page1Value[5] = String.valueOf(ulbDataCollectionpdfgi.get(0).getI006_D());
            Page1Value[6] = String.valueOf(ulbDataCollectionpdfgi.get(0).getI108_D());
            Page1Remark = String.valueOf(ulbDataCollectionpdfgi.get(0).getI000_Remark());

            // Page3Census1&2
            Page3Census1[0] = String.valueOf(ulbDataCollectionpdfgi.get(0).getI213_D());
            Page3Census1[1] = String.valueOf(ulbDataCollectionpdfgi.get(0).getI210_D());
            Page3Census1[2] = String.valueOf(ulbDataCollectionpdfgi.get(0).getI211_D());
            Page3Census1[3] = String.valueOf(ulbDataCollectionpdfgi.get(0).getI212_D());

            Page3Census2[0] = String.valueOf(ulbDataCollectionpdfgi.get(0).getI201_D());
            Page3Census2[1] = String.valueOf(ulbDataCollectionpdfgi.get(0).getI202_D());
            Page3Census2[2] = String.valueOf(ulbDataCollectionpdfgi.get(0).getI203_D());
            Page3Census2[3] = String.valueOf(ulbDataCollectionpdfgi.get(0).getI204_D());
            Page3Census2[4] = String.valueOf(ulbDataCollectionpdfgi.get(0).getI205_D());
            Page3Census2[5] = String.valueOf(ulbDataCollectionpdfgi.get(0).getI206_D());
            Page3Census2[6] = String.valueOf(ulbDataCollectionpdfgi.get(0).getI207_D());
            Page3Census2[7] = String.valueOf(ulbDataCollectionpdfgi.get(0).getI208_D());
            // The ninth census cell is blank, while the matching current-value cell Page3Value2[8]
            // takes I209_D.
            Page3Census2[8] = "";
        }

        Page1 = getResources().getStringArray(R.array.Page1Array);
        Remark2 = getResources().getString(R.string.remarks);
        // Same stored row that showdata and createpdf use for the current period.
        ulbDataCollectionpdf = dataProvider.getTblULBDataCollection(global.getsGlobalULBPeriodGUID(), 0, 1, global.getiGlobalULBID());

        if (ulbDataCollectionpdf != null && ulbDataCollectionpdf.size() > 0) {
            Page2_1Source[0] = returnSourcename(ulbDataCollectionpdf.get(0).getI101_S());
            Page2_1Source[1] = returnSourcename(ulbDataCollectionpdf.get(0).getI102_S());
            Page2_1Source[2] = returnSourcename(ulbDataCollectionpdf.get(0).getI103_S());
            // Rows 3 and 5 hold the detail answers chosen below and carry no source name.
            Page2_1Source[3] = "";
            Page2_1Source[4] = returnSourcename(ulbDataCollectionpdf.get(0).getI104_S());
            Page2_1Source[5] = "";

            // All six source cells of the second and third tables take the source of
            // I105_CurrentS.
            Page2_2Source[0] = returnSourcename(ulbDataCollectionpdf.get(0).getI105_CurrentS());
            Page2_2Source[1] = returnSourcename(ulbDataCollectionpdf.get(0).getI105_CurrentS());
            Page2_2Source[2] = returnSourcename(ulbDataCollectionpdf.get(0).getI105_CurrentS());

            Page2_3Source[0] = returnSourcename(ulbDataCollectionpdf.get(0).getI105_CurrentS());
            Page2_3Source[1] = returnSourcename(ulbDataCollectionpdf.get(0).getI105_CurrentS());
            Page2_3Source[2] = returnSourcename(ulbDataCollectionpdf.get(0).getI105_CurrentS());

            Page2_1Value[0] = String.valueOf(ulbDataCollectionpdf.get(0).getI101_D());
            Page2_1Value[1] = String.valueOf(ulbDataCollectionpdf.get(0).getI102_D());

            // The answer label comes from the combo list with flag 101. Row 3 then takes the Q2
            // text when I103_D is 2, and the Q1 text for any other value, e.g. 1.
            Page2_1Value[2] = returnValue(ulbDataCollectionpdf.get(0).getI103_D(), 101);
            if(ulbDataCollectionpdf.get(0).getI103_D()==2){
                Page2_1Value[3] = ulbDataCollectionpdf.get(0).getI103_Q2();
            }else {
                Page2_1Value[3] = ulbDataCollectionpdf.get(0).getI103_Q1();
            }
            Page2_1Value[4] = returnValue(ulbDataCollectionpdf.get(0).getI104_D(), 101);

            // Same rule as I103 for I104, but String.valueOf here turns a null answer into the
            // text "null", while row 3 assigns its value directly.
            if(ulbDataCollectionpdf.get(0).getI104_D()==2){
                Page2_1Value[5] = String.valueOf(ulbDataCollectionpdf.get(0).getI104_Q2());
            }else {
                Page2_1Value[5] = String.valueOf(ulbDataCollectionpdf.get(0).getI104_Q1());
            }

            Page2_2Value[0] = String.valueOf(ulbDataCollectionpdf.get(0).getI105_D());
            Page2_2Value[1] = String.valueOf(ulbDataCollectionpdf.get(0).getI106_D());
            Page2_2Value[2] = String.valueOf(ulbDataCollectionpdf.get(0).getI107_D());

            Page2_3Value[0] = String.valueOf(ulbDataCollectionpdf.get(0).getI108_D());
            Page2_3Value[1] = String.valueOf(ulbDataCollectionpdf.get(0).getI109_D());
            Page2_3Value[2] = String.valueOf(ulbDataCollectionpdf.get(0).getI110_D());

            Remark2Value = String.valueOf(ulbDataCollectionpdf.get(0).getI100_Remark());

            Page3Value1[0] = String.valueOf(ulbDataCollectionpdf.get(0).getI213_D());
            Page3Value1[1] = String.valueOf(ulbDataCollectionpdf.get(0).getI210_D());
            Page3Value1[2] = String.valueOf(ulbDataCollectionpdf.get(0).getI211_D());
            Page3Value1[3] = String.valueOf(ulbDataCollectionpdf.get(0).getI212_D());
            // Assigned directly rather than through String.valueOf, so a null remark stays null
            // here.
            Page3Remark =ulbDataCollectionpdf.get(0).getI200_Remark();

            Page3Value2[0] = String.valueOf(ulbDataCollectionpdf.get(0).getI201_D());
            Page3Value2[1] = String.valueOf(ulbDataCollectionpdf.get(0).getI202_D());
            Page3Value2[2] = String.valueOf(ulbDataCollectionpdf.get(0).getI203_D());
            Page3Value2[3] = String.valueOf(ulbDataCollectionpdf.get(0).getI204_D());
            Page3Value2[4] = String.valueOf(ulbDataCollectionpdf.get(0).getI205_D());
            Page3Value2[5] = String.valueOf(ulbDataCollectionpdf.get(0).getI206_D());
            Page3Value2[6] = String.valueOf(ulbDataCollectionpdf.get(0).getI207_D());
            Page3Value2[7] = String.valueOf(ulbDataCollectionpdf.get(0).getI208_D());
            Page3Value2[8] = String.valueOf(ulbDataCollectionpdf.get(0).getI209_D());

            // The same Page4 values that createpdf fills, so the full report and the single page
            // show identical numbers for this section.
            Page4Value1[0] = String.valueOf(ulbDataCollectionpdf.get(0).getI301_D());
            Page4Value1[1] = String.valueOf(ulbDataCollectionpdf.get(0).getI302_D());
            Page4Value1[2] = String.valueOf(ulbDataCollectionpdf.get(0).getI303_D());
            Page4Remark1 = String.valueOf(ulbDataCollectionpdf.get(0).getI300_Remark());

            Page4Value2[0] = String.valueOf(ulbDataCollectionpdf.get(0).getI401_D());
            Page4Value2[1] = String.valueOf(ulbDataCollectionpdf.get(0).getI402_D());
            Page4Value2[2] = String.valueOf(ulbDataCollectionpdf.get(0).getI403_D());
            Page4Value2[3] = String.valueOf(ulbDataCollectionpdf.get(0).getI404_D());

            Page4Value3[0] = String.valueOf(ulbDataCollectionpdf.get(0).getI405_D());
            Page4Value3[1] = String.valueOf(ulbDataCollectionpdf.get(0).getI406_D());
            Page4Value3[2] = String.valueOf(ulbDataCollectionpdf.get(0).getI407_D());
            Page4Value3[3] = String.valueOf(ulbDataCollectionpdf.get(0).getI408_D());
            Page4Remark3 = String.valueOf(ulbDataCollectionpdf.get(0).getI400_Remark());


            Page5Value5[0] = String.valueOf(ulbDataCollectionpdf.get(0).getI601_D());
            Page5Value5[1] = String.valueOf(ulbDataCollectionpdf.get(0).getI602_D());
            Page5Remark1 = String.valueOf(ulbDataCollectionpdf.get(0).getI600_Remark());
        }

        // The row labels depend on the pair (I103_D, I104_D): (1,1) uses Page2Array1, (2,2)
        // Page2Array2, (1,2) Page2Array3 and (2,1) Page2Array4. Any other pair, or a missing row,
        // falls back to Page2Array1.
        if(ulbDataCollectionpdf != null && ulbDataCollectionpdf.size() > 0 && ulbDataCollectionpdf.get(0).getI103_D()==1 && ulbDataCollectionpdf.get(0).getI104_D()==1){
            Page2_1 = getResources().getStringArray(R.array.Page2Array1);
        }else if(ulbDataCollectionpdf != null && ulbDataCollectionpdf.size() > 0 && ulbDataCollectionpdf.get(0).getI103_D()==2 && ulbDataCollectionpdf.get(0).getI104_D()==2){
            Page2_1 = getResources().getStringArray(R.array.Page2Array2);
        }else if(ulbDataCollectionpdf != null && ulbDataCollectionpdf.size() > 0 && ulbDataCollectionpdf.get(0).getI103_D()==1 && ulbDataCollectionpdf.get(0).getI104_D()==2){
            Page2_1 = getResources().getStringArray(R.array.Page2Array3);
        }else if(ulbDataCollectionpdf != null && ulbDataCollectionpdf.size() > 0 && ulbDataCollectionpdf.get(0).getI103_D()==2 && ulbDataCollectionpdf.get(0).getI104_D()==1){
            Page2_1 = getResources().getStringArray(R.array.Page2Array4);
        }else {
            Page2_1 = getResources().getStringArray(R.array.Page2Array1);
        }
        // The second and third tables share the Page2Array5 labels.
        Page2_2 = getResources().getStringArray(R.array.Page2Array5);
        Page2_3 = getResources().getStringArray(R.array.Page2Array5);
        Page31 = getResources().getStringArray(R.array.Page3Array1);
        Page32 = getResources().getStringArray(R.array.Page3Array2);
        Page4_1 = getResources().getStringArray(R.array.Page4Array1);
        Page4_2 = getResources().getStringArray(R.array.Page4Array2);
        Page4_3 = getResources().getStringArray(R.array.Page4Array3);
        Header5 = getResources().getStringArray(R.array.Page5Array1);
        Page5_2 = getResources().getStringArray(R.array.Page5Array2);
        Page5_3 = getResources().getStringArray(R.array.Page5Array3);

        //Page5Value1 to Page5Value4
        ULBDisposalSiteDetailpdf = dataProvider.getTblULBDisposalSiteDetail("", global.getsGlobalULBPeriodGUID(), 3);
        text5 = getResources().getString(R.string.remarks);
        // The four arrays are sized to the row count, so the PDF table has one row per disposal
        // site.
        if (ULBDisposalSiteDetailpdf != null && ULBDisposalSiteDetailpdf.size() > 0) {
            Page5Value1 = new String[ULBDisposalSiteDetailpdf.size()];
            Page5Value2 = new String[ULBDisposalSiteDetailpdf.size()];
            Page5Value3 = new String[ULBDisposalSiteDetailpdf.size()];
            Page5Value4 = new String[ULBDisposalSiteDetailpdf.size()];


            for (int i = 0; i < ULBDisposalSiteDetailpdf.size(); i++) {
                Page5Value1[i] = String.valueOf(i + 1);
                // E.g. SNO 4 gives "Operator-4"; the first column is the 1-based position instead.
                Page5Value2[i] = "Operator-" + String.valueOf(ULBDisposalSiteDetailpdf.get(i).getSNO());
                Page5Value3[i] = ULBDisposalSiteDetailpdf.get(i).getDisposalSTP();
                Page5Value4[i] = String.valueOf(ULBDisposalSiteDetailpdf.get(i).getDistance());

            }
            // The remark is read only when disposal rows exist; with none, value5 keeps its
            // earlier value.
            String Remarkssql = "Select I500_Remark from TblULBDataCollection where PeriodGUID = '" + global.getsGlobalULBPeriodGUID() + "'";
            value5 = dataProvider.getRecord(Remarkssql);
        }


        //Page5Value6
        ULBMonthlyDataCollection = dataProvider.gettblULBMonthlyDataCollection(global.getsGlobalULBPeriodGUID(), 0, 1);
        // Only the first monthly row is used, for the septage figure and its remark.
        if (ULBMonthlyDataCollection != null && ULBMonthlyDataCollection.size() > 0) {
            Page5Value6[0] = String.valueOf(ULBMonthlyDataCollection.get(0).getI701_D());
            Page5Remark2 = String.valueOf(ULBMonthlyDataCollection.get(0).getI700_Remark());
        }

        //Page6V1,V2,V3,V4
        tblMstSTPpumpingstationPdf = dataProvider.getTblMstSTPpumpingstation(global.getiGlobalULBID(), 1);
        Header6 = getResources().getStringArray(R.array.Page6Array);
        text6 = getResources().getString(R.string.remarks);
        // Each pumping station gets a 1-based number, its label, and two answers fetched by
        // period, STP ID and station ID.
        if (tblMstSTPpumpingstationPdf != null && tblMstSTPpumpingstationPdf.size() > 0) {
            Page6Value1 = new String[tblMstSTPpumpingstationPdf.size()];
            Page6Value2 = new String[tblMstSTPpumpingstationPdf.size()];
            Page6Value3 = new String[tblMstSTPpumpingstationPdf.size()];
            Page6Value4 = new String[tblMstSTPpumpingstationPdf.size()];

            for (int i = 0; i < tblMstSTPpumpingstationPdf.size(); i++) {
                Page6Value1[i] = String.valueOf(i + 1);

                // Location and name joined by " - ", e.g. "North - PS1".
                Page6Value2[i] = String.valueOf(tblMstSTPpumpingstationPdf.get(i).getSTPLocation() + " - " + tblMstSTPpumpingstationPdf.get(i).getName());
                String DecantingFacilityAvaisql = "Select DecantingFacilityAvai from TblULBYearlyDataCollectionDecanting where PeriodGUID = '" + global.getsGlobalULBPeriodGUID() + "' and STPID = " + tblMstSTPpumpingstationPdf.get(i).getSTPID() + " and PumpingStationID = " + tblMstSTPpumpingstationPdf.get(i).getId();
                // getMaxRecord's integer goes through returnValue with flag 101, so a 0 or
                // unmatched result prints blank.
                Page6Value3[i] = returnValue(dataProvider.getMaxRecord(DecantingFacilityAvaisql), 101);

                String SystemforRecsql = "Select SystemforRec from TblULBYearlyDataCollectionDecanting where PeriodGUID = '" + global.getsGlobalULBPeriodGUID() + "' and STPID = " + tblMstSTPpumpingstationPdf.get(i).getSTPID() + " and PumpingStationID = " + tblMstSTPpumpingstationPdf.get(i).getId();
                Page6Value4[i] = returnValue(dataProvider.getMaxRecord(SystemforRecsql), 101);

            }
            // The remark is taken for the first station's STP only, whatever the other stations
            // hold.
            String Remarkssql = "Select Remarks from TblULBYearlyDataCollectionDecanting where PeriodGUID = '" + global.getsGlobalULBPeriodGUID() + "' and STPID = " + tblMstSTPpumpingstationPdf.get(0).getSTPID();
            value6= dataProvider.getRecord(Remarkssql);
        }

        Header7_1 = getResources().getStringArray(R.array.Page7bArray);
        Header7_2 = getResources().getStringArray(R.array.Page7aArray);
        // Called with an empty first argument, the period GUID and 1. Each row gives a 1-based
        // number, plant, technology, capacity and utilization.
        ULBSTPDedicatedSeptagepdf = dataProvider.gettblULBSTPDedicatedSeptage("", global.getsGlobalULBPeriodGUID(), 1);
        if (ULBSTPDedicatedSeptagepdf != null && ULBSTPDedicatedSeptagepdf.size() > 0) {
            Page7Value1 = new String[ULBSTPDedicatedSeptagepdf.size()];
            Page7Value2 = new String[ULBSTPDedicatedSeptagepdf.size()];
            Page7Value3 = new String[ULBSTPDedicatedSeptagepdf.size()];
            Page7Value4 = new String[ULBSTPDedicatedSeptagepdf.size()];
            Page7Value5 = new String[ULBSTPDedicatedSeptagepdf.size()];
            for (int i = 0; i < ULBSTPDedicatedSeptagepdf.size(); i++) {
                Page7Value1[i] = String.valueOf(i + 1);
                Page7Value2[i] = String.valueOf(ULBSTPDedicatedSeptagepdf.get(i).getTreatmentPlant());
                Page7Value3[i] = ULBSTPDedicatedSeptagepdf.get(i).getTechnology();
                Page7Value4[i] = String.valueOf(ULBSTPDedicatedSeptagepdf.get(i).getCapacityMLD());
                Page7Value5[i] = String.valueOf(ULBSTPDedicatedSeptagepdf.get(i).getUtilization());
            }
        }

        tblMstSTPpdf = dataProvider.getTblMstSTP(global.getiGlobalULBID(), 1);
        text7_2 = getResources().getString(R.string.remarks);
        // One row per STP from the master list, with utilization and septage answers queried per
        // STP for the current period.
        if (tblMstSTPpdf != null && tblMstSTPpdf.size() > 0) {
            Page7Value6 = new String[tblMstSTPpdf.size()];
            Page7Value7 = new String[tblMstSTPpdf.size()];
            Page7Value8 = new String[tblMstSTPpdf.size()];
            Page7Value9 = new String[tblMstSTPpdf.size()];
            Page7Value10 = new String[tblMstSTPpdf.size()];
            Page7Value11 = new String[tblMstSTPpdf.size()];
            for (int i = 0; i < tblMstSTPpdf.size(); i++) {
                Page7Value6[i] = String.valueOf(i + 1);
                Page7Value7[i] = String.valueOf(tblMstSTPpdf.get(i).getSTPLocation());
                Page7Value8[i] = String.valueOf(tblMstSTPpdf.get(i).getTechnology());
                Page7Value9[i] = String.valueOf(tblMstSTPpdf.get(i).getCapacityMLD());

                String Utilizationsql = "Select Utilization from tblULBSTPMonthlyDataCollection where PeriodGUID = '" + global.getsGlobalULBPeriodGUID() + "' and STPID = " + tblMstSTPpdf.get(i).getSTPID();
                // Utilization is printed as stored. Unlike TreatmentSeptage below, it has no combo
                // lookup.
                Page7Value10[i] = String.valueOf(dataProvider.getRecord(Utilizationsql));

                // TreatmentSeptage maps through the flag-101 list, so a value missing from that
                // list prints blank.
                String TreatmentSeptagesql = "Select TreatmentSeptage from tblULBSTPMonthlyDataCollection where PeriodGUID = '" + global.getsGlobalULBPeriodGUID() + "' and STPID = " + tblMstSTPpdf.get(i).getSTPID();
                Page7Value11[i] = returnValue(dataProvider.getMaxRecord(TreatmentSeptagesql), 101);
            }

            // Both DedicatedSeptage and Remarks are read for the first STP in the list only.
            String DedicatedSeptagesql = "Select DedicatedSeptage from tblULBSTPMonthlyDataCollection where PeriodGUID = '" + global.getsGlobalULBPeriodGUID() + "' and STPID = " + tblMstSTPpdf.get(0).getSTPID();
            value7_1 = returnValue(dataProvider.getMaxRecord(DedicatedSeptagesql), 101);

            String Remarkssql = "Select Remarks from tblULBSTPMonthlyDataCollection where PeriodGUID = '" + global.getsGlobalULBPeriodGUID() + "' and STPID = " + tblMstSTPpdf.get(0).getSTPID();
            value7_2 = dataProvider.getRecord(Remarkssql);
        }

        // Three resource strings joined with no separator between them.
        text7_1 = getResources().getString(R.string.dedicatedseptage1) + getResources().getString(R.string.dedicatedseptage2) + getResources().getString(R.string.dedicatedseptage3);

        Header1 = getResources().getStringArray(R.array.header1);
        Header2 = getResources().getStringArray(R.array.header2);
        Header3 = getResources().getStringArray(R.array.header3);

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String filename = "MuzhuSugadharamReport" + Validate.getdatetimepdf();
        Createpdfall fop = new Createpdfall();
        try {
            // Arguments are positional, so moving any of them shifts which label or value lands in
            // which report section. The boolean result and any exception are handled exactly as in
            // createpdf.
            if (fop.write(filename, Header1, Page1, Page1Value, getResources().getString(R.string.generalinfo), Page1Remark, Header2, Page2_1, Page2_1Source, Page2_1Value, Page2_2, Page2_2Source, Page2_2Value, Page2_3, Page2_3Source, Page2_3Value, getResources().getString(R.string.GeneralInformation), getResources().getString(R.string.CurrentStatus), getResources().getString(R.string.NumberofSlums), getResources().getString(R.string.NumberofSlumHouseholds),Remark2Value, Header3, Page31, Page3Census1, Page3Value1, Page32, Page3Census2, Page3Value2, getResources().getString(R.string.accesssafecont), getResources().getString(R.string.totalhouse), getResources().getString(R.string.householdarr),Page3Remark, Header4, Page4_1, Page4Value1, Page4_2, Page4Value2, Page4_3, Page4Value3, getResources().getString(R.string.desludgingoperatorsfunc), getResources().getString(R.string.collconveyance), getResources().getString(R.string.nofunctdesludging), getResources().getString(R.string.noprivatedesludging), Page4Remark1, Page4Remark3, Header5, Page5Value1, Page5Value2,Page5Value3,Page5Value4, Page5_2, Page5Value5, Page5_3, Page5Value6, text5, value5, getResources().getString(R.string.detailsstp), getResources().getString(R.string.estimateulb), getResources().getString(R.string.estimateseptagerec),Page5Remark1, Page5Remark2, Header6, Page6Value1, Page6Value2, Page6Value3, Page6Value4, text6, value6, getResources().getString(R.string.decantingpump), Header7_1, Page7Value1, Page7Value2, Page7Value3, Page7Value4, Page7Value5, Header7_2, Page7Value6, Page7Value7, Page7Value8, Page7Value9, Page7Value10, Page7Value11, text7_1, value7_1, text7_2,value7_2, getResources().getString(R.string.treatment), getResources().getString(R.string.filled2), getResources().getString(R.string.filled1), pdf1, pdf2, global.getiGlobalLangID())) {
                Toast.makeText(getActivity(), filename + ".pdf created successfully.", Toast.LENGTH_SHORT).show();

                File pdfDirPath = new File(Environment.getExternalStorageDirectory() + "/IIHS", "Pdfs");
                Uri contentUri = Uri.fromFile(new File((pdfDirPath.getPath() + File.separator + filename + ".pdf")));
                OpenPdf(contentUri);
            } else {
                Toast.makeText(getActivity(), "I/O error", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "I/O error", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Set once in onCreateView and passed as the last text arguments to both PDF writers.
     */
    String pdf1 = "",pdf2 = "";
    /**
     * Wraps an ACTION_VIEW intent for application/pdf in a chooser. FLAG_ACTIVITY_NO_HISTORY keeps
     * the viewer out of the back stack. If no activity can take the intent, the exception is
     * caught and nothing is shown.
     */
    public void OpenPdf(Uri uri) {
        Intent pdfViewIntent = new Intent(Intent.ACTION_VIEW);
        pdfViewIntent.setDataAndType(uri, "application/pdf");
        pdfViewIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        Intent intent = Intent.createChooser(pdfViewIntent, "Open File");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

}
