/*
 * A floating create button that expands a two-item menu, for group or personal lesson booking, and
 * can slide partly off screen. The flag field records whether the menu is closed and isHide
 * records whether the button is pushed 50 dp past the right edge. Every click first reports the
 * current time to the listener, then takes one of four branches on the clicked view's id. Choosing
 * a menu item collapses the menu, resets flag and opens the matching booking activity.
 */
package com.welrolor.lianlian.np.view.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.databinding.LayoutFloatingCreateButtonBinding;
import com.welrolor.lianlian.np.utils.AnimatorUtils;
import com.welrolor.lianlian.np.view.activity.fitness.SubscribeGroupLessonActivity;
import com.welrolor.lianlian.np.view.activity.fitness.SubscribePersonalLessonActivity;
import com.welrolor.utils.ScreenUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.ThreadUtils;

public class SubscribePageCreateView extends FrameLayout implements View.OnClickListener {

    private static final String TAG = "SubscribePageCreateView";

    private LayoutFloatingCreateButtonBinding binding;

    /**
     * True while the menu is closed, so the next tap on the create button opens it.
     */
    private boolean flag = true;
    private boolean isHide;
    private OnCreateViewClickListener listener;

    public void setOnCreateViewClickListener(OnCreateViewClickListener listener){
        this.listener = listener;
    }

    public SubscribePageCreateView(Context context) {
        super(context);
        initView(context);
    }

    public SubscribePageCreateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_floating_create_button, this, true);
        binding.llMenu.setOnClickListener(this);
        binding.llCreate.setOnClickListener(this);
        binding.menuGroup.setOnClickListener(this);
        binding.menuPersonal.setOnClickListener(this);
    }


    /**
     * Slides the button 50 dp past the right edge, but only when the menu is not open. It is
     * posted to the UI thread, so callers on other threads may use it.
     */
    public void autoHide(){
        ThreadUtils.runOnUiThread(() -> {
            if(binding.llMenu.getVisibility() != View.VISIBLE){
                isHide = true;
                LayoutParams params = (LayoutParams) binding.slCreate.getLayoutParams();
                params.rightMargin = -SizeUtils.dp2px(50);
                binding.slCreate.setLayoutParams(params);
            }
        });
    }
    @Override
    public void onClick(View v) {
        if(listener != null){
            // Runs before any branch, so every tap is reported, including taps that only restore a
            // hidden button.
            listener.onCreateViewClickListener(System.currentTimeMillis());
        }

        if(v.getId() == binding.llMenu.getId()){
            // Tapping the menu area closes an open menu by sliding both items right by one screen
            // width; llMenu is hidden only when the personal item's animation finishes.
            if(!flag){
                AnimatorUtils.rotate(binding.ivCreate, 45f, 0f, 90);
                AnimatorUtils.translationX(binding.menuPersonal, 0, ScreenUtils.getAppScreenWidth(), 15, 10, view -> {
                    view.setVisibility(GONE);
                    binding.llMenu.setVisibility(GONE);
                });
                AnimatorUtils.translationX(binding.menuGroup, 0, ScreenUtils.getAppScreenWidth(), 15, view -> view.setVisibility(GONE));
                flag = true;
            }

        }else if(v.getId() == binding.llCreate.getId()){
            // When the button is hidden, a tap only brings it back to a 20 dp margin and leaves
            // flag unchanged, so a second tap is needed to open the menu.
            if(isHide){ //显示
                LayoutParams params = (LayoutParams) binding.slCreate.getLayoutParams();
                params.rightMargin = SizeUtils.dp2px(20);
                binding.slCreate.setLayoutParams(params);
            }else{
                // On open, llMenu is shown first so the items can slide in from the screen's right
                // edge to their place; closing from this button hides them at once without
                // sliding.
                if(flag){
                    ThreadUtils.runOnUiThread(() -> {
                        binding.llMenu.setVisibility(VISIBLE);
                        AnimatorUtils.rotate(binding.ivCreate, 0f, 45f, 90);
                        AnimatorUtils.translationX(binding.menuGroup, ScreenUtils.getAppScreenWidth(), 0, 15, 10, view -> view.setVisibility(VISIBLE));
                        AnimatorUtils.translationX(binding.menuPersonal, ScreenUtils.getAppScreenWidth(), 0, 15, view -> view.setVisibility(VISIBLE));
                    });

                }else{
                    AnimatorUtils.rotate(binding.ivCreate, 45f, 0f, 90);
                    binding.menuGroup.setVisibility(GONE);
                    binding.menuPersonal.setVisibility(GONE);
                    binding.llMenu.setVisibility(GONE);
                }
                flag = !flag;
            }

            // Cleared in both cases so a later autoHide can hide the button again.
            isHide = false;

        }else if(v.getId() == binding.menuGroup.getId()){
            AnimatorUtils.rotate(binding.ivCreate, 45f, 0f, 90);
            binding.llMenu.setVisibility(GONE);
            binding.menuGroup.setVisibility(GONE);
            binding.menuPersonal.setVisibility(GONE);
            // Reset so the next tap on the create button opens the menu instead of trying to close
            // it.
            flag = true;

            getContext().startActivity(new Intent(getContext(), SubscribeGroupLessonActivity.class));
        } else if(v.getId() == binding.menuPersonal.getId()){
            AnimatorUtils.rotate(binding.ivCreate, 45f, 0f, 90);
            binding.llMenu.setVisibility(GONE);
            binding.menuGroup.setVisibility(GONE);
            binding.menuPersonal.setVisibility(GONE);
            flag = true;
            getContext().startActivity(new Intent(getContext(), SubscribePersonalLessonActivity.class));
        }
    }


    /**
     * time is the click moment in milliseconds since the epoch, taken from
     * System.currentTimeMillis.
     */
    public interface OnCreateViewClickListener {

        void onCreateViewClickListener(long time);
    }
}
