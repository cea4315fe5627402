/*
 * Builds a modal message dialog with a title, an optional icon, content text, and confirm and
 * cancel buttons. Each setter stores its value and, once onCreate has looked up the views, also
 * applies it. onCreate then replays all stored values, so the builder-style setters can be chained
 * before show(). Button clicks report to a MessageDialogListener and then dismiss the dialog.
 */
package com.yw.swj.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.yw.swj.R;

public class MessageDialog extends Dialog implements View.OnClickListener {
    /**
     * Assigned in onCreate. It is read only after a view lookup has succeeded, so it is always set
     * wherever it is used.
     */
    private Context context;
    int layoutRes;// 布局界面
    private int code;
    private int iconType;
    private ImageView titleImage;// 标题图片
    private String title;// 标题
    private String content;// 内容
    private String confirmText;// 确定按钮文字
    private String cancelText;// 取消按钮文字
    private TextView titleView;// 标题
    private TextView contentView;// 内容
    private Button confirmButton;// 确定按钮
    private Button cancelButton;// 取消按钮
    private MessageDialogListener listener;// 按钮点击事件回调
    private boolean cancelVisible;// 是否显示取消按钮  默认隐藏
    private boolean confirmVisible;// 是否显示确定按钮  默认隐藏
    private boolean imageVisible;// 是否显示图片  默认隐藏

    public MessageDialog(Context context) {
        this(context, R.style.alert_dialog);
    }

    /**
     * Not cancelable and not closed by outside touches, so back presses and taps outside leave it
     * open; only the buttons dismiss it.
     */
    public MessageDialog(Context context, int theme) {
        super(context, theme);
        layoutRes = R.layout.dialog_base;
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * 设置图标样式(0正常样式1成功2错误3升级)
     */
    public MessageDialog setIconType(int iconType) {
        this.iconType = iconType;
        // Cases 1 to 3 also turn the image on; any other value, such as 0, recolors the title
        // instead. Before onCreate the views are null, so only the field is kept, and the replay
        // in onCreate applies it.
        if (iconType == 0) {
            if (titleView != null) {
                titleView.setTextColor(context.getResources().getColor(R.color.dialog_title_txt_color_nomal));
            }
        } else if (iconType == 1) {
            if (titleImage != null) {
                setImageVisible(true);
                titleImage.setBackgroundResource(R.mipmap.dialog_success);
            }
        } else if (iconType == 2) {
            if (titleImage != null) {
                setImageVisible(true);
                titleImage.setBackgroundResource(R.mipmap.dialog_error);
            }
        } else if (iconType == 3) {
            if (titleImage != null) {
                setImageVisible(true);
                titleImage.setBackgroundResource(R.mipmap.dialog_new_version);
            }
        } else {
            if (titleView != null) {
                titleView.setTextColor(context.getResources().getColor(R.color.dialog_title_txt_color_nomal));
            }
        }
        return this;
    }

    public MessageDialog setListener(MessageDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public MessageDialog setTitleText(String title) {
        this.title = title;
        // A null title leaves the layout's own text unchanged.
        if (titleView != null && this.title != null) {
            titleView.setText(this.title);
        }
        return this;
    }

    public MessageDialog setCancelVisible(boolean visibility) {
        this.cancelVisible = visibility;
        if (cancelButton != null) {
            cancelButton.setVisibility(this.cancelVisible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public MessageDialog setContent(String content) {
        this.content = content;
        if (contentView != null && this.content != null) {
            contentView.setText(this.content);
        }
        return this;
    }

    public MessageDialog setConfirmVisible(boolean visibility) {
        this.confirmVisible = visibility;
        if (confirmButton != null) {
            confirmButton.setVisibility(this.confirmVisible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public MessageDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        // Non-null text forces the button visible. Because onCreate replays setConfirmText before
        // setConfirmVisible, setting text overrides an earlier setConfirmVisible(false).
        if (confirmButton != null && this.confirmText != null) {
            setConfirmVisible(true);
            confirmButton.setText(this.confirmText);
        }
        return this;
    }

    public MessageDialog setImageVisible(boolean visibility) {
        this.imageVisible = visibility;
        if (titleImage != null) {
            titleImage.setVisibility(this.imageVisible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public MessageDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        // Works like the confirm button: non-null text makes the cancel button visible and
        // overrides a false visibility at creation.
        if (cancelButton != null && this.cancelText != null) {
            setCancelVisible(true);
            cancelButton.setText(this.cancelText);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_button) {
            // Dismissal happens only when a listener is set; without one, clicks leave the dialog
            // open.
            if (listener != null) {
                listener.onCancel(code);
                dismiss();
            }
        } else if (v.getId() == R.id.confirm_button) {
            if (listener != null) {
                listener.onConfirm(code);
                dismiss();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getContext();
        // The views exist only from here on; until this point each setter only stored its value.
        this.setContentView(layoutRes);
        this.titleView = (TextView) this.findViewById(R.id.title_text);
        this.contentView = (TextView) this.findViewById(R.id.content_text);
        this.confirmButton = (Button) this.findViewById(R.id.confirm_button);
        this.cancelButton = (Button) this.findViewById(R.id.cancel_button);
        this.titleImage = (ImageView) this.findViewById(R.id.title_image);
        this.confirmButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);

        // The replay order matters. The text setters can switch the buttons on before the
        // visibility setters run, and setIconType can switch the image on before setImageVisible
        // reapplies the field.
        this.setTitleText(this.title);
        this.setContent(this.content);
        this.setCancelText(this.cancelText);
        this.setConfirmText(this.confirmText);
        this.setCancelVisible(this.cancelVisible);
        this.setConfirmVisible(this.confirmVisible);
        this.setListener(this.listener);
        this.setIconType(this.iconType);
        this.setImageVisible(this.imageVisible);
    }
}
