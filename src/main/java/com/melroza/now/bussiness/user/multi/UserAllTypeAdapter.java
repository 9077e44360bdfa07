/*
 * Binds a list of sub-account rows (mobile, remark name, suid) to a RecyclerView. For the master
 * account, each row also offers remark editing, handing the master role to that sub-account, and
 * deletion. Remark edits move between a read-only TextView and an EditText. Unsaved edits are
 * tracked in static state (ischangeds, notSavedString, notSavedsuid) that every row and every
 * adapter instance shares. The next time the name or edit button is tapped, any unsaved edit
 * triggers a prompt to save it. Server results go through XMQCallback and are broadcast on
 * EventBus, so the screen can react.
 */
package com.melroza.now.bussiness.user.multi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.melroza.now.EventManage;
import com.melroza.now.PetAppLike;
import com.melroza.now.base.BaseBean;
import com.melroza.now.bussiness.Device.DeviceInfoInstance;
import com.melroza.now.bussiness.Device.NewDeviceInfoInstance;
import com.melroza.now.bussiness.bean.UserBean;
import com.melroza.now.bussiness.pet.NewPetInfoInstance;
import com.melroza.now.bussiness.pet.PetInfoInstance;
import com.melroza.now.bussiness.user.ConfirmBatteryActivity;
import com.melroza.now.bussiness.user.UserInstance;
import com.melroza.now.http.ApiUtils;
import com.melroza.now.http.HttpCode;
import com.melroza.now.http.XMQCallback;
import com.melroza.now.util.Apputil;
import com.melroza.now.util.DialogUtil;
import com.melroza.now.util.ToastUtil;
import com.melroza.pet.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Adapter whose per-row behaviour depends on whether the current user is the master, read from
 * UserInstance on each bind and each click rather than stored.
 */
public class UserAllTypeAdapter extends RecyclerView.Adapter<UserAllTypeAdapter.UserAllTypeHolder> {
    private OnItemClickListener onItemClickListener;
    /**
     * Row data, kept as the caller's list object itself. onBindViewHolder, getItemCount and the
     * size check in onCreateViewHolder all read this same list.
     */
    public ArrayList<SlaveBean> mdatas;
    private Context mcontext;
    /**
     * Starts empty here. The text watcher writes edited remarks into any entry whose suid matches
     * the row being edited, so only entries other code has put in are ever updated.
     */
    public ArrayList<SlaveBean> sourceDatas;
    /**
     * Remark text of the most recent edit that lost focus while differing from the stored remark.
     * The save dialog sends this text. It is static, so all adapter instances share it.
     */
    public static String notSavedString;
    /**
     * suid of the row that notSavedString belongs to. It is static, so it keeps its default 0
     * until the first edit loses focus.
     */
    public static long notSavedsuid;
    /**
     * Set true whenever any remark field gains focus. It is reset to false only when
     * onCreateViewHolder rebuilds the flag array.
     */
    public static boolean isclickother = false;

    /**
     * Nulling the shared static flag array makes the next onCreateViewHolder build a fresh one
     * sized to this adapter's list, even if an earlier adapter left an array behind.
     */
    public UserAllTypeAdapter(ArrayList<SlaveBean> dataWrapper, Context context) {
        mcontext = context;
        mdatas = dataWrapper;
        sourceDatas = new ArrayList<>();
        ischangeds = null;
    }

    @Override
    public UserAllTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The flag array is rebuilt only when its length no longer matches the list. For example,
        // going from 3 to 4 rows creates a new boolean[4] and drops every pending edit. If the
        // size is unchanged, existing flags survive holder creation.
        int length = mdatas.size();
        if (ischangeds == null || ischangeds.length != length) {
            ischangeds = new boolean[length];
            for (int i = 0; i < ischangeds.length; i++) {
                ischangeds[i] = false;
            }
            // A rebuilt flag array means no row has a pending edit, so the pending text is cleared
            // with it.
            notSavedString = new String();
            isclickother = false;
        }
        return new UserAllTypeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_all_info, parent, false));
    }

    @Override
    public void onBindViewHolder(final UserAllTypeHolder holder, final int position) {
        // Nothing to bind for an empty or null list; the holder keeps whatever it last showed.
        if (mdatas == null || mdatas.size() == 0)
            return;
        final SlaveBean bean = mdatas.get(position);
        // The previous bind's watcher must come off before the setText calls below. Otherwise it
        // would react to the new row's text using the old row's bean, toggling buttons and writing
        // into sourceDatas for the wrong suid.
        holder.et_son_name.removeTextChangedListener(holder.textWatcher);
        holder.tv_son_mobile.setText(bean.mobile);
        // Holders are recycled, so display mode is restored first; the view may have been left
        // mid-edit by another row.
        holder.iv_edit_name.setVisibility(View.VISIBLE);
        holder.iv_update_name.setVisibility(View.GONE);
        holder.tv_son_name.setVisibility(View.VISIBLE);
        holder.et_son_name.setVisibility(View.GONE);
        // Rebinding the row that owns the pending edit replaces notSavedString with that bean's
        // stored remark.
        if (bean.suid == notSavedsuid) {
            notSavedString = bean.remark;
        }
        // The master sees the stored remark and may edit it. Binding also clears this position's
        // pending flag.
        if (UserInstance.getInstance().isMaster()) {
            holder.tv_son_name.setText(bean.remark);
            holder.tv_son_name.setEnabled(true);
            holder.et_son_name.setText(bean.remark);
            ischangeds[position] = false;
            holder.iv_edit_name.setVisibility(View.VISIBLE);
            holder.iv_update_name.setVisibility(View.GONE);
        } else {
            holder.tv_son_name.setText("自己");
            holder.tv_son_name.setEnabled(false);
            holder.et_son_name.setText("自己");
            holder.iv_edit_name.setVisibility(View.GONE);
            holder.iv_update_name.setVisibility(View.GONE);
        }

        // Tapping the name switches to the EditText prefilled with the stored remark, focuses it,
        // shows the keyboard and puts the cursor at the end. requestFocus makes a previously
        // focused remark field lose focus right away. Its focus listener can then set a flag
        // before the loop below runs, so the save prompt may appear for an edit just abandoned in
        // another row.
        holder.tv_son_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.et_son_name.setVisibility(View.VISIBLE);
                holder.tv_son_name.setVisibility(View.GONE);
                // The watcher is already attached at this point, but the text equals bean.remark,
                // so it just shows the edit button.
                holder.et_son_name.setText(bean.remark);
                holder.et_son_name.requestFocus();
                InputMethodManager imm = (InputMethodManager) mcontext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    holder.et_son_name.requestFocus();
                    imm.showSoftInput(holder.et_son_name, 0);
                    Editable etable = holder.et_son_name.getText();
                    // Moves the cursor after the last character so typing appends to the existing
                    // remark.
                    Selection.setSelection(etable, etable.length());
                }
                if (UserInstance.getInstance().isMaster()) {
                    // Stops at the first set flag (the break below), so at most one save prompt
                    // appears per tap.
                    for (int i = 0; i < ischangeds.length; i++) {
                        if (ischangeds[i]) {
                            // The first listener handles cancel and the second handles save. The
                            // pending edit may belong to a different row than the one tapped.
                            DialogUtil.showIsSaveRemarkDialog(mcontext, "是否保存备注名？", "取消", "保存", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cancel restores this row's field to its stored remark and
                                    // discards every pending flag. notSavedString is left as it
                                    // was.
                                    holder.et_son_name.setText(bean.remark);
                                    for (int i = 0; i < ischangeds.length; i++) {
                                        ischangeds[i] = false;
                                    }
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Sends the pending suid and text, not this row's bean,
                                    // because the edit being saved can come from any row.
                                    ApiUtils.getApiService().update_pet_slave(UserInstance.getInstance().getUid(), UserInstance.getInstance().getToken(), UserInstance.getInstance().pet_id, notSavedsuid, notSavedString).enqueue(new XMQCallback<BaseBean>() {
                                        @Override
                                        public void onSuccess(Response<BaseBean> response, BaseBean message) {
                                            // Both success and user-not-exist post
                                            // updateSonSuccess. Only success shows a toast, and
                                            // any other status shows a failure toast.
                                            HttpCode ret = HttpCode.valueOf(message.status);
                                            switch (ret) {
                                                case EC_SUCCESS:
                                                    ToastUtil.showAtCenter("更新成功");
                                                    EventBus.getDefault().post(new EventManage.updateSonSuccess());
                                                    break;
                                                case EC_USER_NOT_EXIST:
                                                    EventBus.getDefault().post(new EventManage.updateSonSuccess());
                                                    break;
                                                default:
                                                    ToastUtil.showAtCenter("更新失败");
                                                    break;
                                            }
                                            // Flags are cleared after any server reply, including
                                            // failure statuses. A network failure goes to the
                                            // empty onFail and leaves them set, so the next tap
                                            // prompts again.
                                            for (int i = 0; i < ischangeds.length; i++) {
                                                ischangeds[i] = false;
                                            }
                                            InputMethodManager imm = (InputMethodManager) mcontext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                            // Hides the keyboard that was opened for the tapped
                                            // row.
                                            imm.hideSoftInputFromWindow(holder.et_son_name.getWindowToken(), 0);
                                        }

                                        // A network failure shows nothing and keeps the pending
                                        // edit.
                                        @Override
                                        public void onFail(Call<BaseBean> call, Throwable t) {

                                        }
                                    });
                                }
                            });
                            break;
                        }
                    }
                }


            }
        });

        // The edit button runs the same flow as tapping the name: open the editor for this row,
        // then offer to save any pending edit.
        holder.iv_edit_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.et_son_name.setVisibility(View.VISIBLE);
                holder.tv_son_name.setVisibility(View.GONE);
                holder.et_son_name.setText(bean.remark);
                holder.et_son_name.requestFocus();
                InputMethodManager imm = (InputMethodManager) mcontext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    holder.et_son_name.requestFocus();
                    imm.showSoftInput(holder.et_son_name, 0);
                    Editable etable = holder.et_son_name.getText();
                    Selection.setSelection(etable, etable.length());
                }
                if (UserInstance.getInstance().isMaster()) {
                    for (int i = 0; i < ischangeds.length; i++) {
                        if (ischangeds[i]) {
                            // Cancel and save behave exactly as in the name-tap prompt.
                            DialogUtil.showIsSaveRemarkDialog(mcontext, "是否保存备注名？", "取消", "保存", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    holder.et_son_name.setText(bean.remark);
                                    for (int i = 0; i < ischangeds.length; i++) {
                                        ischangeds[i] = false;
                                    }
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // As with the name tap, this saves the pending suid and text,
                                    // not necessarily this row's.
                                    ApiUtils.getApiService().update_pet_slave(UserInstance.getInstance().getUid(), UserInstance.getInstance().getToken(), UserInstance.getInstance().pet_id, notSavedsuid, notSavedString).enqueue(new XMQCallback<BaseBean>() {
                                        @Override
                                        public void onSuccess(Response<BaseBean> response, BaseBean message) {
                                            HttpCode ret = HttpCode.valueOf(message.status);
                                            switch (ret) {
                                                case EC_SUCCESS:
                                                    ToastUtil.showAtCenter("更新成功");
                                                    EventBus.getDefault().post(new EventManage.updateSonSuccess());
                                                    break;
                                                case EC_USER_NOT_EXIST:
                                                    EventBus.getDefault().post(new EventManage.updateSonSuccess());
                                                    break;
                                                default:
                                                    ToastUtil.showAtCenter("更新失败");
                                                    break;
                                            }
                                            // Pending flags are cleared once the server answers,
                                            // whatever the status.
                                            for (int i = 0; i < ischangeds.length; i++) {
                                                ischangeds[i] = false;
                                            }
                                            InputMethodManager imm = (InputMethodManager) mcontext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                            imm.hideSoftInputFromWindow(holder.et_son_name.getWindowToken(), 0);
                                        }

                                        @Override
                                        public void onFail(Call<BaseBean> call, Throwable t) {

                                        }
                                    });
                                }
                            });
                            break;
                        }
                    }
                }


            }
        });
        // The save button sends this row's own edit directly. The request is skipped when the text
        // matches the stored remark, for example if "Tom" was typed over "Tom". It does not clear
        // pending flags or update bean.remark locally.
        holder.iv_update_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String temp_remark = holder.et_son_name.getText().toString();
                if (bean.remark.equals(temp_remark))
                    return;
                // Uses this row's suid and the text currently in the field.
                ApiUtils.getApiService().update_pet_slave(UserInstance.getInstance().getUid(), UserInstance.getInstance().getToken(), UserInstance.getInstance().pet_id, bean.suid, temp_remark).enqueue(new XMQCallback<BaseBean>() {
                    @Override
                    public void onSuccess(Response<BaseBean> response, BaseBean message) {
                        // Success and user-not-exist both post updateSonSuccess; only success
                        // shows a toast.
                        HttpCode ret = HttpCode.valueOf(message.status);
                        switch (ret) {
                            case EC_SUCCESS:
                                ToastUtil.showAtCenter("更新成功");
                                EventBus.getDefault().post(new EventManage.updateSonSuccess());
                                break;
                            case EC_USER_NOT_EXIST:
                                EventBus.getDefault().post(new EventManage.updateSonSuccess());
                                break;
                            default:
                                ToastUtil.showAtCenter("更新失败");
                                break;
                        }
                        // Hides the keyboard after any server reply; a network failure leaves it
                        // open.
                        InputMethodManager imm = (InputMethodManager) mcontext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(holder.et_son_name.getWindowToken(), 0);
                    }

                    @Override
                    public void onFail(Call<BaseBean> call, Throwable t) {

                    }
                });
            }
        });
        // Returning false lets the EditText handle the touch as usual (focus, cursor placement).
        holder.et_son_name.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Focus changes drive the switch back to display mode and record unsaved edits.
        holder.et_son_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On losing focus, a text different from the stored remark marks this position as
                // pending and becomes the single recorded edit. A later row's edit overwrites
                // notSavedString and notSavedsuid, but earlier rows' flags stay set.
                if (!hasFocus) {
                    if (!bean.remark.equals(holder.et_son_name.getText().toString())) {
                        ischangeds[position] = true;
                        notSavedString = holder.et_son_name.getText().toString();
                        notSavedsuid = bean.suid;
                    }
                    // Back to display mode. tv_son_name still shows bean.remark, because the typed
                    // text is not copied into it.
                    holder.et_son_name.setVisibility(View.GONE);
                    holder.tv_son_name.setVisibility(View.VISIBLE);
                    // A zero-width stroke hides the field's border while not editing. Focus gain
                    // below draws a 1-pixel grey border instead.
                    int strokeWidth = 0; // 边框宽度
                    int strokeColor = Color.parseColor("#8c8c8c");// 边框颜色

                    GradientDrawable gd = new GradientDrawable();// 创建drawable
                    gd.setStroke(strokeWidth, strokeColor);
                    holder.et_son_name.setBackground(gd);
                    InputMethodManager imm = (InputMethodManager) mcontext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(holder.et_son_name.getWindowToken(), 0);
                    if (isclickother) {

                    }
                    // Display mode always offers the edit button, even when the text was changed
                    // but not saved.
                    holder.iv_edit_name.setVisibility(View.VISIBLE);
                    holder.iv_update_name.setVisibility(View.GONE);
                } else {
                    // Any remark field gaining focus sets this shared flag.
                    isclickother = true;

                    // A 1-pixel stroke marks the field as being edited.
                    int strokeWidth = 1; // 边框宽度
                    int strokeColor = Color.parseColor("#8c8c8c");// 边框颜色

                    GradientDrawable gd = new GradientDrawable();// 创建drawable
                    gd.setStroke(strokeWidth, strokeColor);
                    holder.et_son_name.setBackground(gd);
                }
            }
        });
        // A new watcher is built per bind and kept on the holder, so the next bind can detach it
        // at the top of this method.
        holder.textWatcher = new TextWatcher() {
            // Index just past the characters inserted by the latest change; afterTextChanged uses
            // it to remove the last one.
            int end;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing one character at index 5 gives start 5 and count 1, so end is 6.
                end = start + count;

                //备注名改动时切换编辑/保存按钮，并同步到sourceDatas
                if (s.length() <= 0 || Apputil.nowlenght(s.toString()) <= 12) {
                    // Runs only for empty text or text within the limit of 12 as measured by
                    // Apputil.nowlenght. A different text shows the save button in place of the
                    // edit button.
                    if (!bean.remark.equals(s.toString())) {
                        holder.iv_edit_name.setVisibility(View.GONE);
                        holder.iv_update_name.setVisibility(View.VISIBLE);
                        // Scans all of sourceDatas, so every entry sharing this suid is updated. A
                        // non-master write puts back the stored remark instead of the typed text.
                        for (SlaveBean lbean : sourceDatas) {
                            if (bean.suid == lbean.suid) {
                                if (UserInstance.getInstance().isMaster()) {
                                    lbean.remark = s.toString();
                                } else {
                                    lbean.remark = bean.remark;
                                }

                            }
                        }
                    } else {
                        // Typing back to the stored remark swaps the save button out again.
                        holder.iv_edit_name.setVisibility(View.VISIBLE);
                        holder.iv_update_name.setVisibility(View.GONE);
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
                //超过长度限制时删掉刚输入的最后一个字符
                if (s.length() > 0 && Apputil.nowlenght(s.toString()) > 12) {
                    // Deleting from inside afterTextChanged fires the watcher again. onTextChanged
                    // then sets end to the deletion start, and this check repeats, trimming
                    // backwards until the text is within the limit. If each character counts as
                    // one, pasting "abc" at index 10 into 11 characters gives end 13 and 14
                    // characters. The code deletes "c", then "b", and stops at 12.
                    s.delete(end - 1, end);
                }
            }

        };
        // Attached only after the bind-time setText calls above, so filling in the row never
        // triggers it.
        holder.et_son_name.addTextChangedListener(holder.textWatcher);
        // Only the master can hand over the master role; for others the button is greyed out and
        // disabled.
        if (UserInstance.getInstance().isMaster()) {
            holder.tv_set_master.setBackgroundColor(mcontext.getResources().getColor(R.color.new_bind_backgroud));
            holder.tv_set_master.setEnabled(true);
        } else {
            holder.tv_set_master.setBackgroundColor(mcontext.getResources().getColor(R.color.crop__selector_pressed));
            holder.tv_set_master.setEnabled(false);
        }
        // The confirmation text names the pet, the device IMEI and the target mobile. Only the
        // confirm button has a listener, and it sends set_pet_master with this row's suid.
        holder.tv_set_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = PetInfoInstance.getInstance().packBean.nick + "(IMEI:" + UserInstance.getInstance().device_imei + ")的主账号将设为" + bean.mobile + ",您当前账号将变成子账号。";
                DialogUtil.showTwoButtonDialog(mcontext, message, "取消", "确定", null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ApiUtils.getApiService().set_pet_master(UserInstance.getInstance().getUid(), UserInstance.getInstance().getToken(), UserInstance.getInstance().pet_id, bean.suid).enqueue(new XMQCallback<BaseBean>() {
                                    @Override
                                    public void onSuccess(Response<BaseBean> response, BaseBean message) {
                                        // Success posts setMasterSuccess. A sub-account that no
                                        // longer exists posts updateSonSuccess with a toast.
                                        // Permission denied only shows a toast, and other statuses
                                        // do nothing.
                                        HttpCode ret = HttpCode.valueOf(message.status);
                                        switch (ret) {
                                            case EC_SUCCESS:
                                                EventBus.getDefault().post(new EventManage.setMasterSuccess());
                                                ToastUtil.showAtCenter("设置成功");
                                                break;
                                            case EC_USER_NOT_EXIST:
                                                EventBus.getDefault().post(new EventManage.updateSonSuccess());
                                                ToastUtil.showAtCenter("子账号已不存在");
                                                break;

                                            case EC_PERMISSION_DENIED:
                                                ToastUtil.showAtCenter("权限不足");
                                                break;

                                            default:
                                                break;
                                        }
                                    }

                                    @Override
                                    public void onFail(Call<BaseBean> call, Throwable t) {

                                    }
                                });
                            }
                        });

            }
        });
        // Delete is not disabled for non-master users. It asks for confirmation, then sends
        // del_pet_slave with this row's suid.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showTwoButtonDialog(mcontext, "请确认是否删除此子账号", "取消", "确定", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApiUtils.getApiService().del_pet_slave(UserInstance.getInstance().getUid(), UserInstance.getInstance().getToken(), UserInstance.getInstance().pet_id, bean.suid).enqueue(new XMQCallback<SonUserBean>() {
                            @Override
                            public void onSuccess(Response<SonUserBean> response, SonUserBean message) {
                                HttpCode ret = HttpCode.valueOf(message.status);
                                switch (ret) {
                                    case EC_SUCCESS:
                                        // A master deletion just posts deleteSonSuccess. A
                                        // non-master deletes its own link, and the pet_count in
                                        // the response decides what happens next.
                                        if (UserInstance.getInstance().isMaster()) {
                                            EventBus.getDefault().post(new EventManage.deleteSonSuccess());
                                        } else {
                                            if (message.pet_count > 0) {
                                                // Pets remain, so user info is reloaded. On success
                                                // the code stores it, refetches pet and device info,
                                                // clears the NewPetInfoInstance and
                                                // NewDeviceInfoInstance data and posts
                                                // changeSuccess. Other statuses do nothing.
                                                ApiUtils.getApiService().getUserInfo(UserInstance.getInstance().getUid(), UserInstance.getInstance().getToken()).enqueue(new XMQCallback<UserBean>() {
                                                    @Override
                                                    public void onSuccess(Response<UserBean> response, UserBean message) {
                                                        HttpCode ret = HttpCode.valueOf(message.status);
                                                        switch (ret) {
                                                            case EC_SUCCESS:

                                                                UserInstance.getInstance().saveUserInfo(message);
                                                                PetInfoInstance.getInstance().getPetInfo();
                                                                DeviceInfoInstance.getInstance().getDeviceInfo();
                                                                NewPetInfoInstance.getInstance().clearPetInfo();
                                                                NewDeviceInfoInstance.getInstance().clearDeviceInfo();
                                                                EventBus.getDefault().post(new EventManage.changeSuccess());

                                                                break;
                                                        }
                                                    }

                                                    @Override
                                                    public void onFail(Call<UserBean> call, Throwable t) {

                                                    }
                                                });
                                            } else {
                                                // No pets remain, so cached pet and device info is
                                                // dropped before leaving this screen.
                                                PetInfoInstance.getInstance().clearPetInfo();
                                                DeviceInfoInstance.getInstance().clearDeviceInfo();
                                                Intent intent = new Intent(PetAppLike.mcontext, ConfirmBatteryActivity.class);
                                                // CLEAR_TASK together with NEW_TASK empties the task
                                                // before starting, so ConfirmBatteryActivity becomes
                                                // the only screen in it.
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                PetAppLike.mcontext.startActivity(intent);

                                            }

                                        }

                                        break;
                                    // The sub-account is already gone on the server, so the list
                                    // is told to refresh as after an update.
                                    case EC_USER_NOT_EXIST:
                                        EventBus.getDefault().post(new EventManage.updateSonSuccess());
                                        break;
                                    default:
                                        break;

                                }
                            }

                            @Override
                            public void onFail(Call<SonUserBean> call, Throwable t) {

                            }
                        });
                    }
                });
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, matching the early return in onBindViewHolder.
        return mdatas == null ? 0 : mdatas.size();
    }

    //item的点击事件
    public interface OnItemClickListener {
        /**
         * Callback that receives the clicked view, its holder and the adapter position.
         */
        void OnItemClick(View v, UserAllTypeHolder holder, int position);
    }

    /**
     * Replaces any previously set listener.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //定义ViewHolder,减少findViewById次数
    class UserAllTypeHolder extends RecyclerView.ViewHolder {
        public View all_item_view;
        public TextView tv_son_mobile;
        public EditText et_son_name;
        public TextView tv_son_name;
        public TextView tv_set_master;
        public TextView tv_delete;
        public TextView iv_edit_name;
        public TextView iv_update_name;
        /**
         * Watcher attached by the latest bind; it stays null until the first bind.
         */
        public TextWatcher textWatcher;

        /**
         * Looks up each row view once, so binds can reuse them.
         */
        public UserAllTypeHolder(View itemView) {
            super(itemView);
            all_item_view = itemView;
            tv_son_mobile = itemView.findViewById(R.id.tv_son_mobile);
            et_son_name = itemView.findViewById(R.id.et_son_name);
            tv_son_name = itemView.findViewById(R.id.tv_son_name);
            iv_edit_name = itemView.findViewById(R.id.iv_edit_name);
            iv_update_name = itemView.findViewById(R.id.iv_update_name);
            tv_set_master = itemView.findViewById(R.id.tv_set_master);
            tv_delete = itemView.findViewById(R.id.tv_delete);
        }
    }


    /**
     * Each branch returns either the source or null, and an InputFilter returning either keeps the
     * input as typed, so this filter never changes text.
     */
    class MaxTextLengthFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            //如果正在输入中，直接返回
            if (Apputil.isGoingWrite(dest.toString())) {
                // Text still being composed, as judged by Apputil.isGoingWrite on the current
                // content, is passed through untouched.
                return source;
            }
            if (source == null) {
                return null;
            }
            return source;
        }

    }

    /**
     * Pending-edit flags indexed by adapter position, shared by all rows and all adapter
     * instances. They are set when a changed field loses focus and cleared by binding, cancel or a
     * server reply.
     */
    public static boolean[] ischangeds;
}
