/*
 * Lets the user pick a time range for a location-history trace, then opens HistroyTraceActivity
 * with the range as the "startstr" and "endstr" string extras and finishes itself. onCreate first
 * shows a dialog of six quick ranges. Choosing one launches the trace at once. The "more" entry
 * dismisses the dialog to uncover the screen beneath, and any other dismissal closes the activity.
 * That screen holds a calendar limited to dates up to today and four slot tabs, exactly one of
 * them selected; the done button joins the selected date and slot into the two strings. The static
 * isClickMore flag decides whether dismissing the dialog keeps the activity open.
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
import android.view.ViewGroup;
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

public class TimeSelectActivity extends BaseActivity {

    private MaterialCalendarView calendarView;
    /**
     * The four slot tab containers; their selected state is what the done button reads to choose
     * the time range.
     */
    private View ll_time_first,ll_time_second,ll_time_third,ll_time_forth;
    private ImageView iv_time_back1,iv_time_back2,iv_time_back3,iv_time_back4;
    private TextView tv_hour_1,tv_hour_2,tv_hour_3,tv_hour_4;
    private View line_1,line_2,line_3,line_4;
    private View btn_go_back;
    /**
     * initView overwrites all three with today's year and month and the current month's day count
     * before the calendar range or the disable decorator reads them.
     */
    int MAX_YEAR = 2018;
    int MAX_MONTH = 12;
    int MAX_DAY = 31;
    private View tv_done;
    private View ll_quicktime_first,ll_quicktime_second,ll_quicktime_third,ll_quicktime_forth,ll_quicktime_fifth,ll_quicktime_sixth;
    public View tv_more;
    /**
     * Static, so it outlives any one activity instance; set only by the "more" entry and read by
     * the dialog's dismiss listener to decide whether dismissal closes the activity.
     */
    public static boolean isClickMore=false;

    /**
     * The quick-range dialog; initDialog replaces it on each call, and onStop dismisses it while
     * the activity is finishing.
     */
    public Dialog timeSelectDialog;

    @Override
    public int frameTemplate() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_select);
        btn_go_back=findViewById(R.id.btn_go_back);
        // The back button on the screen simply finishes, with no extras passed anywhere.
        btn_go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Cleared before initDialog attaches the dismiss listener, because a true value left by an
        // earlier instance would keep this activity open when its dialog is dismissed by back.
        isClickMore=false;
        initDialog();
        initView();

    }

    /**
     * 初始化弹框
     */
    void initDialog(){
        // A dialog still showing from an earlier call is dismissed before the field is
        // overwritten, so it is not left on screen without a reference; a failing dismiss is only
        // logged.
        if (timeSelectDialog!=null && timeSelectDialog.isShowing()){
            try {
                timeSelectDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        timeSelectDialog=new AppDialog(TimeSelectActivity.this, R.layout.dialog_time_select, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, Gravity.CENTER,true);
        // Each quick entry marks itself selected, passes an hour count to
        // TimeUtil.beforeHourToNowDate for the start and uses TimeUtil.nowTime for the end,
        // launches the trace and finishes. The counts are 1, 2, 3, 6, 12 and 24 for first, second,
        // fifth, forth, third and sixth in that order, so the view names do not follow the count
        // order.
        ll_quicktime_first=timeSelectDialog.findViewById(R.id.ll_quicktime_first);
        ll_quicktime_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_quicktime_first.setSelected(true);
                String startStr= TimeUtil.beforeHourToNowDate(1);
                String endStr= TimeUtil.nowTime();
                Intent intent=new Intent(TimeSelectActivity.this,HistroyTraceActivity.class);
                intent.putExtra("startstr",startStr);
                intent.putExtra("endstr",endStr);
                startActivity(intent);
                finish();
            }
        });

        ll_quicktime_second=timeSelectDialog.findViewById(R.id.ll_quicktime_second);
        ll_quicktime_second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_quicktime_second.setSelected(true);
                String startStr= TimeUtil.beforeHourToNowDate(2);
                String endStr= TimeUtil.nowTime();
                Intent intent=new Intent(TimeSelectActivity.this,HistroyTraceActivity.class);
                intent.putExtra("startstr",startStr);
                intent.putExtra("endstr",endStr);
                startActivity(intent);
                finish();
            }
        });

        ll_quicktime_fifth=timeSelectDialog.findViewById(R.id.ll_quicktime_fifth);
        ll_quicktime_fifth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_quicktime_fifth.setSelected(true);
                String startStr=TimeUtil.beforeHourToNowDate(3);
                String endStr= TimeUtil.nowTime();
                Intent intent=new Intent(TimeSelectActivity.this,HistroyTraceActivity.class);
                intent.putExtra("startstr",startStr);
                intent.putExtra("endstr",endStr);
                startActivity(intent);
                finish();
            }
        });

        ll_quicktime_forth=timeSelectDialog.findViewById(R.id.ll_quicktime_forth);
        ll_quicktime_forth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_quicktime_forth.setSelected(true);
                String startStr=TimeUtil.beforeHourToNowDate(6);
                String endStr= TimeUtil.nowTime();
                Intent intent=new Intent(TimeSelectActivity.this,HistroyTraceActivity.class);
                intent.putExtra("startstr",startStr);
                intent.putExtra("endstr",endStr);
                startActivity(intent);
                finish();
            }
        });

        ll_quicktime_third=timeSelectDialog.findViewById(R.id.ll_quicktime_third);
        ll_quicktime_third.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_quicktime_third.setSelected(true);
                String startStr=TimeUtil.beforeHourToNowDate(12);
                String endStr= TimeUtil.nowTime();
                Intent intent=new Intent(TimeSelectActivity.this,HistroyTraceActivity.class);
                intent.putExtra("startstr",startStr);
                intent.putExtra("endstr",endStr);
                startActivity(intent);
                finish();
            }
        });

        ll_quicktime_sixth=timeSelectDialog.findViewById(R.id.ll_quicktime_sixth);
        ll_quicktime_sixth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_quicktime_sixth.setSelected(true);
                String startStr=TimeUtil.beforeHourToNowDate(24);
                String endStr= TimeUtil.nowTime();
                Intent intent=new Intent(TimeSelectActivity.this,HistroyTraceActivity.class);
                intent.putExtra("startstr",startStr);
                intent.putExtra("endstr",endStr);
                startActivity(intent);
                finish();
            }
        });

        tv_more=timeSelectDialog.findViewById(R.id.tv_more);
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag must be set before dismiss, because dismiss runs the listener below,
                // which would otherwise finish the activity instead of leaving the calendar screen
                // usable.
                isClickMore=true;
                timeSelectDialog.dismiss();
            }
        });
        // With isClickMore false every dismissal, such as back cancelling the dialog, closes the
        // activity; only after "more" does the activity stay and show the calendar.
        timeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
               if (isClickMore==false){
                   finish();
               }
            }
        });

        // Back cancels the dialog, which dismisses it and so finishes the activity through the
        // listener above; touches outside are ignored, so the only way to reach the calendar is
        // "more".
        timeSelectDialog.setCancelable(true);
        timeSelectDialog.setCanceledOnTouchOutside(false);
        timeSelectDialog.show();
    }


    /**
     * Sets up the calendar with Chinese month titles and weekday characters, today preselected, a
     * range from the fixed 2018 start to the end of the current month, and a decorator that greys
     * out and disables later days. It ends by wiring the slot tabs through initHourView.
     */
    void initView(){

        calendarView=findViewById(R.id.calendarView);
        calendarView.setTitleFormatter(new TitleFormatter() {
            @Override
            public CharSequence format(CalendarDay day) {
                // CalendarDay months are treated as zero-based here, so one is added for display;
                // the done handler adds one the same way.
                return (day.getYear()+"年"+(day.getMonth()+1)+"月");
            }
        });
        calendarView.setWeekDayFormatter(new WeekDayFormatter() {
            @Override
            public CharSequence format(int dayOfWeek) {
                // The initial value only shows for a dayOfWeek outside Calendar.SUNDAY to
                // SATURDAY, which would then display the Thursday character.
                String result="四";
                switch (dayOfWeek){
                    case Calendar.SUNDAY:
                        result="日";
                        break;
                    case Calendar.MONDAY:
                        result="一";
                        break;
                    case Calendar.TUESDAY:
                        result="二";
                        break;
                    case Calendar.WEDNESDAY:
                        result="三";
                        break;
                    case Calendar.THURSDAY:
                        result="四";
                        break;
                    case Calendar.FRIDAY:
                        result="五";
                        break;
                    case Calendar.SATURDAY:
                        result="六";
                        break;
                }
                return result;
            }
        });

        // Captured once, so the decorator compares against the date when the screen was built, not
        // the date at a later redraw.
        final CalendarDay today = new CalendarDay();
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
            }
        });
        calendarView.setSelectedDate(today);
        // MAX_MONTH stays in the calendar's own numbering, the same as today.getMonth(), so the
        // decorator compares it with day.getMonth() directly. MAX_DAY is the current month's
        // length, so the maximum date is its last day, e.g. 30 for a 30-day month; days after
        // today in that month stay visible and are disabled by the decorator instead.
        MAX_YEAR=today.getYear();
        MAX_MONTH=today.getMonth();
        MAX_DAY=getDayListOfMonth();
        // The minimum date uses the literal month value 1, the same value the decorator tests for
        // the first four days of 2018.
        calendarView.state().edit()
                .setMinimumDate(CalendarDay.from(2018, 1, 1))
                .setMaximumDate(CalendarDay.from(MAX_YEAR, MAX_MONTH, MAX_DAY))
                .commit();
        // Disables the first days of the range and every day after today
        calendarView.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                // Days 1 to 4 of month 1 in 2018 are always disabled; otherwise the day is
                // compared with today field by field, year first, then month, then day. With today
                // as day 15 of month M, day 16 of M is disabled, day 15 stays enabled, and day 30
                // of month M-1 stays enabled because its smaller month decides before the day is
                // looked at.
                boolean shouldDecorate = false;
                if (
                        (day.getDay()==1 && day.getMonth()==1 && day.getYear()==2018)||
                                (day.getDay()==2 && day.getMonth()==1 && day.getYear()==2018)||
                                (day.getDay()==3 && day.getMonth()==1 && day.getYear()==2018)||
                                (day.getDay()==4 && day.getMonth()==1 && day.getYear()==2018)){
                    shouldDecorate=true;
                }else if(day.getYear() < MAX_YEAR){
                    shouldDecorate =false;
                }else if(day.getYear() > MAX_YEAR){
                    shouldDecorate =true;
                }else if(day.getMonth() < MAX_MONTH){
                    shouldDecorate =false;
                }else if(day.getMonth() > MAX_MONTH){
                    shouldDecorate =true;
                }else if(day.getDay() < today.getDay()){
                    shouldDecorate =false;
                }else if(day.getDay() > today.getDay()){
                    shouldDecorate =true;
                }else{
                    shouldDecorate =false;
                }

                return shouldDecorate ;
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.setDaysDisabled(true);
                view.addSpan(new ForegroundColorSpan(Color.parseColor("#8c8c8c")));
            }

        });

        initHourView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Binds four slot tabs, each a container, background image, underline and hour label. The
     * initial state selects the first, and each tab's click handler selects itself and deselects
     * the other three. A selected tab gets a white underline and text plus the _select variant of
     * its drawable; the rest get grey colours and the plain drawable. Tabs one and four use
     * time_select_1 images, tabs two and three time_select_2. The done button reads the
     * container's selected state, so any new tab must set it the same way.
     */
    void initHourView(){
        //四个时间段切换
        ll_time_first=findViewById(R.id.ll_time_first);
        ll_time_second=findViewById(R.id.ll_time_second);
        ll_time_third=findViewById(R.id.ll_time_third);
        ll_time_forth=findViewById(R.id.ll_time_forth);

        //背景切换
        iv_time_back1=findViewById(R.id.iv_time_back1);
        iv_time_back2=findViewById(R.id.iv_time_back2);
        iv_time_back3=findViewById(R.id.iv_time_back3);
        iv_time_back4=findViewById(R.id.iv_time_back4);

        //滑块切换
        line_1=findViewById(R.id.line_1);
        line_2=findViewById(R.id.line_2);
        line_3=findViewById(R.id.line_3);
        line_4=findViewById(R.id.line_4);

        tv_hour_1=findViewById(R.id.tv_hour_1);
        tv_hour_2=findViewById(R.id.tv_hour_2);
        tv_hour_3=findViewById(R.id.tv_hour_3);
        tv_hour_4=findViewById(R.id.tv_hour_4);

        // Same state a click on the first tab produces, set before any click so done always finds
        // a selected slot.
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

        // Each handler rewrites the state of all four tabs rather than only the old and new ones,
        // so no record of the previous selection is needed.
        ll_time_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            public void onClick(View v) {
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
            public void onClick(View v) {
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
            public void onClick(View v) {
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



        tv_done=findViewById(R.id.tv_done);
        tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The selection starts as today from initView. The date has no zero padding, e.g.
                // year 2019, month value 2 and day 5 give "2019-3-5".
                CalendarDay tempDay=calendarView.getSelectedDate();
                String baseDay=String.format("%s-%s-%s",tempDay.getYear(),tempDay.getMonth()+1,tempDay.getDay());
                // The four checks are separate ifs, and exactly one tab is selected, so one pair
                // applies: 00:00:00 to 06:00:00, 06:00:00 to 12:00:00, 12:00:00 to 18:00:00, or
                // 18:00:00 to 23:59:59 on that date. The empty defaults would only be sent if no
                // tab were selected.
                String startStr="",endStr="";
                if (ll_time_first.isSelected()){
                    startStr=baseDay+" 00:00:00";
                    endStr=baseDay+" 06:00:00";
                }
                if (ll_time_second.isSelected()){
                    startStr=baseDay+" 06:00:00";
                    endStr=baseDay+" 12:00:00";
                }
                if (ll_time_third.isSelected()){
                    startStr=baseDay+" 12:00:00";
                    endStr=baseDay+" 18:00:00";
                }
                if (ll_time_forth.isSelected()){
                    startStr=baseDay+" 18:00:00";
                    endStr=baseDay+" 23:59:59";
                }

                // Same extra keys as the quick entries, so the trace screen receives the range the
                // same way from either path.
                Intent intent=new Intent(TimeSelectActivity.this,HistroyTraceActivity.class);
                intent.putExtra("startstr",startStr);
                intent.putExtra("endstr",endStr);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * While finishing, the dialog is taken down here before its window goes away with the
     * activity, and a failed dismiss is only logged. The dismiss listener may call finish again,
     * which changes nothing once the activity is already finishing.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (isFinishing() && timeSelectDialog!=null && timeSelectDialog.isShowing()){
            try {
                timeSelectDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Back always finishes the activity without calling super.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Returns the number of days in the current month in the default time zone, e.g. 29 for
     * February of a leap year. It adds one list entry for each day from 1 to
     * getActualMaximum(DAY_OF_MONTH) and returns the list size.
     */
    public int getDayListOfMonth() {

        List<String> list = new ArrayList<String>();
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);//注意，月份是从0开始
        int day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 1; i <= day; i++) {
            String aDate = String.valueOf(year) +
                    "/" + month + i;
            list.add(aDate);
        }
        return list.size();
    }
}
