/*
 * Lists lessons through `BaseListActivity` with a `PersonalLessonAdapter`. Tapping an item's buy
 * button opens `BuyPersonalLessonActivity` with that lesson, plus the member customer when this
 * screen was started with one.
 */
package com.welrolor.lianlian.np.view.activity.fitness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.bean.Customer;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.PersonalLessonAdapter;
import com.welrolor.lianlian.np.bean.Lesson;
import com.welrolor.lianlian.np.databinding.ActivityPersonalLessonListBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseListActivity;
import com.welrolor.lianlian.np.viewmodel.fitness.PersonalLessonViewModel;

public class PersonalLessonActivity extends BaseListActivity<Lesson, ActivityPersonalLessonListBinding, PersonalLessonViewModel> {
    private final static String TAG = PersonalLessonActivity.class.getSimpleName();

    /**
     * The same extra key is used to read the customer from the incoming intent and to forward it
     * to the buy screen.
     */
    public final static String MEMBER = "member";

    private Customer customer;

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected void initUI() {
        super.initUI();
        Intent intent = getIntent();
        if(intent != null){
            // `customer` stays null when there is no intent or no such extra. The buy screen then
            // receives only the lesson.
            customer = (Customer) intent.getSerializableExtra(MEMBER);
        }
    }

    @Override
    protected BaseQuickAdapter<Lesson, BaseViewHolder> getAdapter() {
        return new PersonalLessonAdapter(R.layout.item_personal_lesson_list);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // Only the `tv_buy` child view opens the buy screen; other child clicks go only to the
        // superclass handler.
        if(view.getId()== R.id.tv_buy){
            Lesson lesson = (Lesson) adapter.getItem(position);
            Bundle bundle = new Bundle();
            // The buy screen receives the tapped lesson under the literal key "lesson".
            bundle.putSerializable("lesson", lesson);
            if(customer != null){
                bundle.putSerializable(MEMBER, customer);
            }
            Intent intent = new Intent(this, BuyPersonalLessonActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
