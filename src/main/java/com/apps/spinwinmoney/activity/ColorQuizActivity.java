/*
 * Runs a one-screen colour quiz. onCreate sets up a full-screen window, binds the views with
 * ButterKnife and asks the first question. Each colour button passes its index in COLOURS to
 * answer, which compares it with the stored question index, writes the verdict and picks the next
 * question at once. A correct pick reports tag "6" through TodayOfferImpl, and any message sent
 * back to this TodayOfferView is shown by showMessge as a short toast. The field question is the
 * only state the handlers share.
 */
package com.apps.spinwinmoney.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apps.spinwinmoney.R;
import com.apps.spinwinmoney.activity.todayOffer.TodayOfferImpl;
import com.apps.spinwinmoney.activity.todayOffer.TodayOfferView;

import java.util.Random;

/**
 * Asks for one of sixteen colours by name. The right button credits the quiz task (tag 6); a
 * wrong one names the right colour. Either way the next question follows.
 */
public class ColorQuizActivity extends Activity implements TodayOfferView {

    /**
     * Colour names, in the order of the onclick handlers' indexes.
     */
    static final String[] COLOURS = {"Aqua", "Pink", "Navy Blue", "Red", "Silver", "Olive", "Purple", "Teal",
            "Green", "Maroon", "Grey", "Lime", "Blue", "Yellow", "Black", "Peach"};

    @BindView(R.id.textQuestion)
    TextView textQuestion;
    @BindView(R.id.chooseBtn)
    TextView chooseBtn;
    @BindView(R.id.layoutMain)
    LinearLayout layoutMain;
    @BindView(R.id.txtAppbarList)
    TextView txtAppbarList;
    @BindView(R.id.imgBackList)
    ImageView imgBackList;
    @BindView(R.id.layoutSlide)
    LinearLayout layoutSlide;
    @BindView(R.id.layoutQuestion)
    LinearLayout layoutQuestion;
    @BindView(R.id.txtRightAns)
    TextView txtRightAns;
    @BindView(R.id.btnAqua)
    ImageView btnAqua;
    @BindView(R.id.btnPink)
    ImageView btnPink;
    @BindView(R.id.btnNaviBlue)
    ImageView btnNaviBlue;
    @BindView(R.id.btnRed)
    ImageView btnRed;
    @BindView(R.id.btnSilver)
    ImageView btnSilver;
    @BindView(R.id.btnOlive)
    ImageView btnOlive;
    @BindView(R.id.btnPurple)
    ImageView btnPurple;
    @BindView(R.id.btnTeal)
    ImageView btnTeal;
    @BindView(R.id.btnGreen)
    ImageView btnGreen;
    @BindView(R.id.btnMaroon)
    ImageView btnMaroon;
    @BindView(R.id.btnGrey)
    ImageView btnGrey;
    @BindView(R.id.btnLime)
    ImageView btnLime;
    @BindView(R.id.btnBlue)
    ImageView btnBlue;
    @BindView(R.id.btnYellow)
    ImageView btnYellow;
    @BindView(R.id.btnBlack)
    ImageView btnBlack;
    @BindView(R.id.btnPeatch)
    ImageView btnPeatch;

    /**
     * Built in onCreate with this activity as both the context and the TodayOfferView, so its
     * messages arrive in showMessge.
     */
    TodayOfferImpl todayOfferImpl;
    /**
     * Index into COLOURS of the colour being asked for, from 0 to 15; only nextQuestion sets it.
     */
    int question;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView or Android throws, so these two
        // calls stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.color_quiz);
        // Fills the @BindView fields; every view access below, including the one in nextQuestion,
        // depends on this having run first.
        ButterKnife.bind(this);
        todayOfferImpl = new TodayOfferImpl(this, this);
        txtAppbarList.setText("Colour Quiz");
        nextQuestion();
    }

    private void nextQuestion() {
        // nextInt(16) gives 0 to 15, so 3 asks for "Red". A fresh Random is made on each call, and
        // the same colour may come up twice in a row.
        question = new Random().nextInt(COLOURS.length);
        textQuestion.setText("Which one is " + COLOURS[question] + "?");
    }

    /**
     * colour is the index a button passed. With question 3, the Red button (answer(3)) matches and
     * credits, while any other button names Red instead.
     */
    private void answer(int colour) {
        if (colour == question) {
            txtRightAns.setText("Right answer! It is " + COLOURS[question] + ".");
            todayOfferImpl.linkOpend("6");
        } else {
            txtRightAns.setText("Wrong answer, the right one was " + COLOURS[question] + ".");
        }
        // The verdict in txtRightAns therefore always describes the previous question, while
        // textQuestion already shows the new one.
        nextQuestion();
    }

    @OnClick(R.id.imgBackList)
    public void onclickBack() {
        finish();
    }

    /**
     * Each handler's number must equal its colour's position in COLOURS, as btnNaviBlue passes 2
     * for "Navy Blue" and btnPeatch passes 15 for "Peach".
     */
    @OnClick(R.id.btnAqua)
    public void onclickAqa() {
        answer(0);
    }

    @OnClick(R.id.btnPink)
    public void onclickPink() {
        answer(1);
    }

    @OnClick(R.id.btnNaviBlue)
    public void onclickbtnNaviBlue() {
        answer(2);
    }

    @OnClick(R.id.btnRed)
    public void onclickbtnRed() {
        answer(3);
    }

    @OnClick(R.id.btnSilver)
    public void onclickbtnSilver() {
        answer(4);
    }

    @OnClick(R.id.btnOlive)
    public void onclickbtnOlive() {
        answer(5);
    }

    @OnClick(R.id.btnPurple)
    public void onclickbtnPurple() {
        answer(6);
    }

    @OnClick(R.id.btnTeal)
    public void onclickbtnTeal() {
        answer(7);
    }

    @OnClick(R.id.btnGreen)
    public void onclickbtnGreen() {
        answer(8);
    }

    @OnClick(R.id.btnMaroon)
    public void onclickbtnMaroon() {
        answer(9);
    }

    @OnClick(R.id.btnGrey)
    public void onclickbtnGrey() {
        answer(10);
    }

    @OnClick(R.id.btnLime)
    public void onclickbtnLime() {
        answer(11);
    }

    @OnClick(R.id.btnBlue)
    public void onclickbtnBlue() {
        answer(12);
    }

    @OnClick(R.id.btnYellow)
    public void onclickbtnYellow() {
        answer(13);
    }

    @OnClick(R.id.btnBlack)
    public void onclickbtnBlack() {
        answer(14);
    }

    @OnClick(R.id.btnPeatch)
    public void onclickbtnPeatch() {
        answer(15);
    }

    @Override
    public void showMessge(String message, boolean isSuccess) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
