/*
 * Shows a payment-proof field that opens a single-image picker when tapped and displays the chosen
 * bitmap enlarged once the caller passes it back. The constructor with attributes inflates the
 * layout first and then applies the mustFillIn and showBottomLine flags from XML, both defaulting
 * to false. The picked image goes back to the activity under CHOSE_PICTURE, not to this view, so
 * the view only changes when setBitmap is called.
 */
package com.welrolor.lianlian.np.view.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welrolor.context.AppContext;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.image.GlideLoader;
import com.welrolor.phone.component.customfield.base.ItemLinearLayout;
import com.welrolor.utils.SizeUtils;
import com.lcw.library.imagepicker.ImagePicker;

public class SelectPayProofView extends ItemLinearLayout implements View.OnClickListener {

    /**
     * Request code given to the picker; the activity's result handling has to check for this same
     * value to recognise the picture.
     */
    public static final int CHOSE_PICTURE = 1024;

    private static final String TAG = "SelectPayProofView";

    private LinearLayout llSelectPic;
    private ImageView imageView;

    public SelectPayProofView(Context context) {
        super(context);
        initView(context);
    }

    public SelectPayProofView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

        // Attributes are read after initView, so the inflated views exist before the flags are
        // applied.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectPayProofView);
        setMustFillIn(typedArray.getBoolean(R.styleable.SelectPayProofView_mustFillIn, false));
        setShowBottomLine(typedArray.getBoolean(R.styleable.SelectPayProofView_showBottomLine, false));
        typedArray.recycle();
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_select_pay_proof, this);
        llSelectPic = view.findViewById(R.id.ll_select_pic);
        imageView = view.findViewById(R.id.picture);
        // vLine and tvMustFillIn are not declared here, so they are inherited from
        // ItemLinearLayout and are filled from this layout.
        vLine = view.findViewById(R.id.v_line);
        tvMustFillIn = view.findViewById(R.id.tv_must_fill_in);
        llSelectPic.setOnClickListener(this);
    }

    /**
     * Shows the bitmap and enlarges the image view to 223 by 137 dp, converted to pixels for the
     * current screen density.
     */
    public void setBitmap(Bitmap bitmap) {
        LinearLayout.LayoutParams params = (LayoutParams) imageView.getLayoutParams();
        if(imageView != null){
            imageView.setImageBitmap(bitmap);
            params.width = SizeUtils.dp2px(223);
            params.height = SizeUtils.dp2px(137);
        }else{
            params.width = SizeUtils.dp2px(51);
            params.height = SizeUtils.dp2px(36);
        }
        imageView.setLayoutParams(params);
    }


    @Override
    public void onClick(View v) {
        if(v.getId() == llSelectPic.getId()){
            // Picker is limited to one still image with a camera button, no video and GIFs
            // filtered out, and is started from the current activity given by AppContext.
            ImagePicker.getInstance()
                    .setTitle("选择图片")//设置标题
                    .showCamera(true)//设置是否显示拍照按钮
                    .showImage(true)//设置是否展示图片
                    .showVideo(false)//设置是否展示视频
                    .filterGif(true)//设置是否过滤gif图片
                    .setMaxCount(1)//设置最大选择图片数目
                    .setSingleType(true)//设置图片视频不能同时选择
                    .setImageLoader(new GlideLoader())//设置自定义图片加载器
                    .start(AppContext.getActivityContext(), CHOSE_PICTURE);
        }
    }
}
