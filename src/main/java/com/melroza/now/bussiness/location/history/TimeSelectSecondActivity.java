/*
 * Lets the user pick a time range and returns it to the calling activity as two strings,
 * "startstr" and "endstr", under result code TimeSelectResult, then finishes. On creation a dialog
 * of preset ranges is shown over the activity, and each preset builds a range that ends now
 * through TimeUtil. Choosing "more" dismisses the dialog while the static isClickMore flag keeps
 * the activity open, so the calendar screen below can be used. There the user picks a day and one
 * of four hour blocks, and the done button builds the range from both. Other dismissals of the
 * dialog, and the back key, finish without setting a result here.
 */
package com.melroza.now.bussiness.location.history;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.format.TitleFormatter;
import com.prolificinteractive.materialcalendarview.format.WeekDayFormatter;
import com.melroza.now.base.BaseActivity;
import com.melroza.now.util.AppDialog;
import com.melroza.now.util.TimeUtil;
import com.melroza.pet.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Builds all of its views and listeners in onCreate: the preset dialog first, then the calendar,
 * then the hour blocks that the done button reads.
 */
public class TimeSelectSecondActivity extends BaseActivity {

    /**
     * Result code passed to setResult on every path that returns a range. It is a static non-final
     * field, so changing it changes the code for all later results.
     */
    public static int TimeSelectResult = 10;
    /**
     * Static flag shared with the dismiss listener. It is reset to false in each onCreate and set
     * to true only by the "more" button, so only that button's dismissal leaves the activity
     * running.
     */
    public static boolean isClickMore;

    private View ll_quicktime_first, ll_quicktime_second, ll_quicktime_third, ll_quicktime_forth, ll_quicktime_fifth, ll_quicktime_sixth;
    public View tv_more;
    private ImageView iv_time_back1, iv_time_back2, iv_time_back3, iv_time_back4;
    private View line_1, line_2, line_3, line_4;
    private TextView tv_hour_1, tv_hour_2, tv_hour_3, tv_hour_4;
    private View ll_time_first, ll_time_second, ll_time_third, ll_time_forth, tv_done;
    private View btn_go_back;

    /**
     * Preset-range dialog. It is kept in a field so that initDialog and onStop can dismiss it if
     * it is still showing.
     */
    public Dialog timeSelectDialog;


    private MaterialCalendarView calendarView;

    /**
     * Upper bounds for the calendar. These starting values are overwritten in initView from
     * today's date before the calendar or the decorator reads them.
     */
    int MAX_YEAR = 2018;
    int MAX_MONTH = 12;
    int MAX_DAY = 31;

    @Override
    public int frameTemplate() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_select);

        btn_go_back = findViewById(R.id.btn_go_back);
        btn_go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Must be cleared before the dialog is shown, because the static value may still be true
        // from an earlier instance. A leftover true value would stop a plain dismissal from
        // finishing this activity.
        isClickMore = false;

        // The dialog is built and shown first, and the calendar screen is set up behind it.
        initDialog();

        initView();
    }

    void initDialog() {
        // Guard so that a dialog already on screen is taken down before a new one replaces the
        // field. An exception from dismiss is only printed.
        if (null != timeSelectDialog && timeSelectDialog.isShowing()) {
            try {
                timeSelectDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Full-width dialog, wrapped to its content height and centred. Every view below is looked
        // up inside the dialog's layout, not the activity's.
        timeSelectDialog = new AppDialog(this, R.layout.dialog_time_select,
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, 0, Gravity.CENTER, true);
        ll_quicktime_first = timeSelectDialog.findViewById(R.id.ll_quicktime_first);
        ll_quicktime_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_quicktime_first.setSelected(true);

                // Each preset sends a range from a number of hours ago up to now. Only the hour
                // count differs between buttons: first 1, second 2, fifth 3, forth 6, third 12,
                // sixth 24.
                String startStr = TimeUtil.beforeHourToNowDate(1);
                String endStr = TimeUtil.nowTime();

                Intent intent = new Intent();
                intent.putExtra("startstr", startStr);
                intent.putExtra("endstr", endStr);
                // Finishing right after setResult delivers the range, and it also dismisses the
                // dialog through onStop rather than through the "more" path.
                setResult(TimeSelectResult, intent);

                finish();
            }
        });
        ll_quicktime_second = timeSelectDialog.findViewById(R.id.ll_quicktime_second);
        ll_quicktime_second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_quicktime_second.setSelected(true);

                String startStr = TimeUtil.beforeHourToNowDate(2);
                String endStr = TimeUtil.nowTime();

                Intent intent = new Intent();
                intent.putExtra("startstr", startStr);
                intent.putExtra("endstr", endStr);
                setResult(TimeSelectResult, intent);

                finish();
            }
        });
        ll_quicktime_fifth = timeSelectDialog.findViewById(R.id.ll_quicktime_fifth);
        ll_quicktime_fifth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_quicktime_fifth.setSelected(true);

                String startStr = TimeUtil.beforeHourToNowDate(3);
                String endStr = TimeUtil.nowTime();

                Intent intent = new Intent();
                intent.putExtra("startstr", startStr);
                intent.putExtra("endstr", endStr);
                setResult(TimeSelectResult, intent);

                finish();
            }
        });
        ll_quicktime_forth = timeSelectDialog.findViewById(R.id.ll_quicktime_forth);
        ll_quicktime_forth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_quicktime_forth.setSelected(true);

                String startStr = TimeUtil.beforeHourToNowDate(6);
                String endStr = TimeUtil.nowTime();

                Intent intent = new Intent();
                intent.putExtra("startstr", startStr);
                intent.putExtra("endstr", endStr);
                setResult(TimeSelectResult, intent);

                finish();
            }
        });
        ll_quicktime_third = timeSelectDialog.findViewById(R.id.ll_quicktime_third);
        ll_quicktime_third.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_quicktime_third.setSelected(true);

                String startStr = TimeUtil.beforeHourToNowDate(12);
                String endStr = TimeUtil.nowTime();

                Intent intent = new Intent();
                intent.putExtra("startstr", startStr);
                intent.putExtra("endstr", endStr);
                setResult(TimeSelectResult, intent);

                finish();
            }
        });
        ll_quicktime_sixth = timeSelectDialog.findViewById(R.id.ll_quicktime_sixth);
        ll_quicktime_sixth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_quicktime_sixth.setSelected(true);

                String startStr = TimeUtil.beforeHourToNowDate(24);
                String endStr = TimeUtil.nowTime();

                Intent intent = new Intent();
                intent.putExtra("startstr", startStr);
                intent.putExtra("endstr", endStr);
                setResult(TimeSelectResult, intent);

                finish();
            }
        });
        // "More" hides the presets and shows the calendar screen instead.
        tv_more = timeSelectDialog.findViewById(R.id.tv_more);
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag must be set before dismiss, because dismiss runs the listener below,
                // which reads it.
                isClickMore = true;
                timeSelectDialog.dismiss();
            }
        });

        timeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Back-key cancellation also arrives here with the flag false, so cancelling the
                // dialog closes the whole activity.
                if (!isClickMore) {
                    finish();
                }
            }
        });

        // The back key may cancel the dialog, which finishes the activity through the dismiss
        // listener. Touches outside the dialog are ignored, so a stray tap does not close the
        // screen.
        timeSelectDialog.setCancelable(true);
        timeSelectDialog.setCanceledOnTouchOutside(false);
        timeSelectDialog.show();
    }

    /**
     * Sets up the calendar: its labels, today as the default selection, the allowed date span, and
     * the greying of days after today. It then hands off to the hour-block row.
     */
    void initView() {
        calendarView = findViewById(R.id.calendarView);

        calendarView.setTitleFormatter(new TitleFormatter() {
            @Override
            public CharSequence format(CalendarDay calendarDay) {
                // Month values from the calendar are zero-based here, so 1 is added for display.
                // For example, month 2 in 2019 is shown as 2019 followed by the year character,
                // then 3 followed by the month character.
                return calendarDay.getYear() + "年" + (calendarDay.getMonth() + 1) + "月";
            }
        });

        calendarView.setWeekDayFormatter(new WeekDayFormatter() {
            @Override
            public CharSequence format(int dayOfWeek) {
                String result;
                // Maps each Calendar weekday constant to a single-character header.
                switch (dayOfWeek) {
                    case Calendar.SUNDAY:
                        result = "日";
                        break;
                    case Calendar.MONDAY:
                        result = "一";
                        break;
                    case Calendar.TUESDAY:
                        result = "二";
                        break;
                    case Calendar.WEDNESDAY:
                        result = "三";
                        break;
                    case Calendar.THURSDAY:
                        result = "四";
                        break;
                    case Calendar.FRIDAY:
                        result = "五";
                        break;
                    case Calendar.SATURDAY:
                        result = "六";
                        break;
                    default:
                        // Any value outside the seven Calendar constants gets the same label as
                        // Thursday.
                        result = "四";
                        break;
                }
                return result;
            }
        });

        //日历控件选择日期
        CalendarDay today = new CalendarDay();
        // The listener is empty, so selecting a date only changes the calendar's selection. The
        // done button reads that selection later.
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView materialCalendarView, @NonNull CalendarDay calendarDay, boolean selected) {
            }

        });


        // Today starts out selected, so the done button has a date even when the user never taps
        // the calendar.
        calendarView.setSelectedDate(today);

        // These three bounds feed both the maximum date and the decorator's year and month
        // comparisons.
        MAX_YEAR = today.getYear();
        MAX_MONTH = today.getMonth();
        // getDayListOfMonth returns the number of days in the current month, so the maximum date
        // is the last day of today's month rather than today itself. The decorator then greys the
        // remaining days of this month.
        MAX_DAY = getDayListOfMonth();

        // The minimum and maximum are applied together in one edit that ends with commit.
        calendarView.state()
                .edit()
                .setMinimumDate(CalendarDay.from(2018, 1, 1))
                .setMaximumDate(CalendarDay.from(MAX_YEAR, MAX_MONTH, MAX_DAY))
                .commit();

        // Disables days after today, plus a few fixed days
        calendarView.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay calendarDay) {
                // Four fixed days are always disabled, whatever today is.
                if ((calendarDay.getDay() == 1 && calendarDay.getMonth() == 1 && calendarDay.getYear() == 2018) ||
                        (calendarDay.getDay() == 2 && calendarDay.getMonth() == 1 && calendarDay.getYear() == 2018) ||
                        (calendarDay.getDay() == 3 && calendarDay.getMonth() == 1 && calendarDay.getYear() == 2018) ||
                        (calendarDay.getDay() == 4 && calendarDay.getMonth() == 1 && calendarDay.getYear() == 2018)
                ) {
                    return true;
                }
                // Compares the date with today field by field, from year to month to day. An
                // earlier field that differs decides the result. Example with today at year 2019,
                // month 4, day 10: a day at 2019, month 4, day 12 passes the year and month
                // checks, and 12 > 10 disables it. Day 10 is kept enabled, and so is any day in
                // month 3.
                if (calendarDay.getYear() < MAX_YEAR) {
                    return false;
                } else if (calendarDay.getYear() > MAX_YEAR) {
                    return true;
                }
                if (calendarDay.getMonth() < MAX_MONTH) {
                    return false;
                } else if (calendarDay.getMonth() > MAX_MONTH) {
                    return true;
                }
                // The day is compared with today's day and not with MAX_DAY, which holds the
                // month's length.
                if (calendarDay.getDay() < today.getDay()) {
                    return false;
                } else if (calendarDay.getDay() > today.getDay()) {
                    return true;
                }
                return false;
            }

            @Override
            public void decorate(DayViewFacade dayViewFacade) {
                // A matching day cannot be selected and is shown in grey text.
                dayViewFacade.setDaysDisabled(true);
                dayViewFacade.addSpan(new ForegroundColorSpan(Color.parseColor("#8c8c8c")));
            }
        });

        // The hour blocks are wired last, after the calendar that the done button reads.
        initHourView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sets up four exclusive hour-block buttons. Each one has a selected flag, a divider line, a
     * label and a background image. Exactly one block is selected at any time: the first block
     * starts selected, and each click handler sets its own block and clears the other three.
     */
    void initHourView() {
        ll_time_first = findViewById(R.id.ll_time_first);
        ll_time_second = findViewById(R.id.ll_time_second);
        ll_time_third = findViewById(R.id.ll_time_third);
        ll_time_forth = findViewById(R.id.ll_time_forth);
        iv_time_back1 = findViewById(R.id.iv_time_back1);
        iv_time_back2 = findViewById(R.id.iv_time_back2);
        iv_time_back3 = findViewById(R.id.iv_time_back3);
        iv_time_back4 = findViewById(R.id.iv_time_back4);
        line_1 = findViewById(R.id.line_1);
        line_2 = findViewById(R.id.line_2);
        line_3 = findViewById(R.id.line_3);
        line_4 = findViewById(R.id.line_4);
        tv_hour_1 = findViewById(R.id.tv_hour_1);
        tv_hour_2 = findViewById(R.id.tv_hour_2);
        tv_hour_3 = findViewById(R.id.tv_hour_3);
        tv_hour_4 = findViewById(R.id.tv_hour_4);
        // Selected styling is a white line and label with the "_select" image. The other blocks
        // get a grey line and label with the plain image. Blocks one and four use the
        // time_select_1 images, and blocks two and three use the time_select_2 images.
        ll_time_first.setSelected(true);
        line_1.setBackgroundColor(Color.parseColor("#ffffff"));
        tv_hour_1.setTextColor(Color.parseColor("#ffffff"));
        iv_time_back1.setImageDrawable(getResources().getDrawable(R.drawable.time_select_1_select));
        ll_time_second.setSelected(false);
        line_2.setBackgroundColor(Color.parseColor("#b4b4b4"));
        tv_hour_2.setTextColor(Color.parseColor("#8c8c8c"));
        iv_time_back2.setImageDrawable(getResources().getDrawable(R.drawable.time_select_2));
        ll_time_third.setSelected(false);
        line_3.setBackgroundColor(Color.parseColor("#b4b4b4"));
        tv_hour_3.setTextColor(Color.parseColor("#8c8c8c"));
        iv_time_back3.setImageDrawable(getResources().getDrawable(R.drawable.time_select_2));
        ll_time_forth.setSelected(false);
        line_4.setBackgroundColor(Color.parseColor("#b4b4b4"));
        tv_hour_4.setTextColor(Color.parseColor("#8c8c8c"));
        iv_time_back4.setImageDrawable(getResources().getDrawable(R.drawable.time_select_1));
        // Each handler repeats the full styling of all four blocks, so a restyle must be changed
        // in all five places, including the initial state above.
        ll_time_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_time_first.setSelected(true);
                line_1.setBackgroundColor(Color.parseColor("#ffffff"));
                tv_hour_1.setTextColor(Color.parseColor("#ffffff"));
                iv_time_back1.setImageDrawable(getResources().getDrawable(R.drawable.time_select_1_select));

                ll_time_second.setSelected(false);
                line_2.setBackgroundColor(Color.parseColor("#b4b4b4"));
                tv_hour_2.setTextColor(Color.parseColor("#8c8c8c"));
                iv_time_back2.setImageDrawable(getResources().getDrawable(R.drawable.time_select_2));

                ll_time_third.setSelected(false);
                line_3.setBackgroundColor(Color.parseColor("#b4b4b4"));
                tv_hour_3.setTextColor(Color.parseColor("#8c8c8c"));
                iv_time_back3.setImageDrawable(getResources().getDrawable(R.drawable.time_select_2));

                ll_time_forth.setSelected(false);
                line_4.setBackgroundColor(Color.parseColor("#b4b4b4"));
                tv_hour_4.setTextColor(Color.parseColor("#8c8c8c"));
                iv_time_back4.setImageDrawable(getResources().getDrawable(R.drawable.time_select_1));
            }
        });
        ll_time_second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_time_first.setSelected(false);
                line_1.setBackgroundColor(Color.parseColor("#b4b4b4"));
                tv_hour_1.setTextColor(Color.parseColor("#8c8c8c"));
                iv_time_back1.setImageDrawable(getResources().getDrawable(R.drawable.time_select_1));

                ll_time_second.setSelected(true);
                line_2.setBackgroundColor(Color.parseColor("#ffffff"));
                tv_hour_2.setTextColor(Color.parseColor("#ffffff"));
                iv_time_back2.setImageDrawable(getResources().getDrawable(R.drawable.time_select_2_select));

                ll_time_third.setSelected(false);
                line_3.setBackgroundColor(Color.parseColor("#b4b4b4"));
                tv_hour_3.setTextColor(Color.parseColor("#8c8c8c"));
                iv_time_back3.setImageDrawable(getResources().getDrawable(R.drawable.time_select_2));

                ll_time_forth.setSelected(false);
                line_4.setBackgroundColor(Color.parseColor("#b4b4b4"));
                tv_hour_4.setTextColor(Color.parseColor("#8c8c8c"));
                iv_time_back4.setImageDrawable(getResources().getDrawable(R.drawable.time_select_1));
            }
        });
        ll_time_third.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_time_first.setSelected(false);
                line_1.setBackgroundColor(Color.parseColor("#b4b4b4"));
                tv_hour_1.setTextColor(Color.parseColor("#8c8c8c"));
                iv_time_back1.setImageDrawable(getResources().getDrawable(R.drawable.time_select_1));

                ll_time_second.setSelected(false);
                line_2.setBackgroundColor(Color.parseColor("#b4b4b4"));
                tv_hour_2.setTextColor(Color.parseColor("#8c8c8c"));
                iv_time_back2.setImageDrawable(getResources().getDrawable(R.drawable.time_select_2));

                ll_time_third.setSelected(true);
                line_3.setBackgroundColor(Color.parseColor("#ffffff"));
                tv_hour_3.setTextColor(Color.parseColor("#ffffff"));
                iv_time_back3.setImageDrawable(getResources().getDrawable(R.drawable.time_select_2_select));

                ll_time_forth.setSelected(false);
                line_4.setBackgroundColor(Color.parseColor("#b4b4b4"));
                tv_hour_4.setTextColor(Color.parseColor("#8c8c8c"));
                iv_time_back4.setImageDrawable(getResources().getDrawable(R.drawable.time_select_1));
            }
        });
        ll_time_forth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_time_first.setSelected(false);
                line_1.setBackgroundColor(Color.parseColor("#b4b4b4"));
                tv_hour_1.setTextColor(Color.parseColor("#8c8c8c"));
                iv_time_back1.setImageDrawable(getResources().getDrawable(R.drawable.time_select_1));

                ll_time_second.setSelected(false);
                line_2.setBackgroundColor(Color.parseColor("#b4b4b4"));
                tv_hour_2.setTextColor(Color.parseColor("#8c8c8c"));
                iv_time_back2.setImageDrawable(getResources().getDrawable(R.drawable.time_select_2));

                ll_time_third.setSelected(false);
                line_3.setBackgroundColor(Color.parseColor("#b4b4b4"));
                tv_hour_3.setTextColor(Color.parseColor("#8c8c8c"));
                iv_time_back3.setImageDrawable(getResources().getDrawable(R.drawable.time_select_2));

                ll_time_forth.setSelected(true);
                line_4.setBackgroundColor(Color.parseColor("#ffffff"));
                tv_hour_4.setTextColor(Color.parseColor("#ffffff"));
                iv_time_back4.setImageDrawable(getResources().getDrawable(R.drawable.time_select_1_select));
            }
        });

        // Done combines the calendar's selected day with the selected hour block and returns the
        // range.
        tv_done = findViewById(R.id.tv_done);
        tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The selection starts as today and can only land on days the decorator leaves
                // enabled.
                CalendarDay tempDay = calendarView.getSelectedDate();
                // Parts are not zero-padded and the month is made one-based. For example, year
                // 2019, month index 2, day 5 gives "2019-3-5".
                String baseDay = String.format("%s-%s-%s", tempDay.getYear(), tempDay.getMonth() + 1, tempDay.getDay());
                String startStr = "";
                String endStr = "";

                // Only one block is ever selected, so exactly one of these four assignments runs.
                // If none ran, both strings would stay empty.
                if (ll_time_first.isSelected()) {
                    startStr = baseDay + " 00:00:00";
                    endStr = baseDay + " 06:00:00";
                }

                if (ll_time_second.isSelected()) {
                    startStr = baseDay + " 06:00:00";
                    endStr = baseDay + " 12:00:00";
                }

                if (ll_time_third.isSelected()) {
                    startStr = baseDay + " 12:00:00";
                    endStr = baseDay + " 18:00:00";
                }

                if (ll_time_forth.isSelected()) {
                    startStr = baseDay + " 18:00:00";
                    // The last block ends at 23:59:59 to stay within the same day. The other
                    // blocks end on the next block's start time.
                    endStr = baseDay + " 23:59:59";
                }

                Intent intent = new Intent();
                intent.putExtra("startstr", startStr);
                intent.putExtra("endstr", endStr);
                // The outer activity is named explicitly because this code runs inside the
                // anonymous listener.
                TimeSelectSecondActivity.this.setResult(TimeSelectResult, intent);
                finish();
            }
        });

    }

    /**
     * The dialog belongs to this activity's window, so it is dismissed here when the activity is
     * finishing. The check on isFinishing leaves it up when the activity is only stopped, for
     * example when it goes to the background.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if (isFinishing() && null != timeSelectDialog && timeSelectDialog.isShowing()) {
            try {
                timeSelectDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the number of days in the current month. It builds one string per day and returns
     * the size of that list. For example, a 30-day month gives 30. The strings themselves are not
     * used.
     */
    public int getDayListOfMonth() {
        List<String> list = new ArrayList<>();
        Calendar aCalendar = Calendar.getInstance(Locale.CHINA);
        int year = aCalendar.get(Calendar.YEAR);//年份
        int month = aCalendar.get(Calendar.MONTH);//月份
        // getActualMaximum on DATE gives the month's length, taking leap years into account, so
        // February 2020 gives 29.
        int day = aCalendar.getActualMaximum(Calendar.DATE);
        for (int i = 1; i <= day; i++) {
            String aDate = String.valueOf(year) + "/" + month + i;
            list.add(aDate);
        }
        return list.size();
    }

    /**
     * Finishes directly instead of using the default back handling. No result is set on this path.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
