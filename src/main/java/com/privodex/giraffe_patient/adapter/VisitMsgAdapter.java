/*
 * Binds the messages of a visit in three view types: text (0), image (1) and audio (2). Each row
 * is cast to the matching bean subclass. Text and audio rows show a reformatted timestamp and a
 * role label, and images load through Glide from a server base URL plus the file name. On each
 * bind an audio row creates a MediaPlayer only to read the clip's duration. That duration sets the
 * bubble width and the duration label, and the player is released before the bind returns. Taps on
 * the audio bubble come back as child clicks.
 */
package com.privodex.giraffe_patient.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.LocalVisitAudioBean;
import com.privodex.giraffe_patient.bean.LocalVisitImageBean;
import com.privodex.giraffe_patient.bean.LocalVisitMsgBean;
import com.privodex.giraffe_patient.bean.LocalVisitTextBean;
import com.privodex.giraffe_patient.api.ServerUrls;
import com.nathan.common.commonutils.TimeUtil;

import java.io.IOException;
import java.util.Date;
import java.util.List;

public class VisitMsgAdapter extends BaseMultiItemQuickAdapter<LocalVisitMsgBean,BaseViewHolder> {
    public VisitMsgAdapter(List data) {
        super(data);
        addItemType(0, R.layout.item_msg_text_new);
        addItemType(1, R.layout.item_msg_image);
        addItemType(2,R.layout.item_msg_audio_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalVisitMsgBean item) {
        bindVisitMsg(helper,item);
    }

    protected void bindVisitMsg(BaseViewHolder helper, LocalVisitMsgBean item) {
        switch (helper.getItemViewType()){
            case 0:
                //文本消息
                LocalVisitTextBean localVisitTextBean = (LocalVisitTextBean) item;
                // The timestamp is parsed from "yyyy-MM-dd HH:mm:ss" and shown as "yyyy/MM/dd
                // HH:mm".
                Date createDate = TimeUtil.getDateByFormat(localVisitTextBean.getCreateDate(), "yyyy-MM-dd HH:mm:ss");
                helper.setText(R.id.tv_msg_date, TimeUtil.getStringByFormat(createDate, "yyyy/MM/dd HH:mm"));
                String role = localVisitTextBean.getRole();
                // Role "1" and role "2" pick between the two status labels.
                if("1".equals(role)){
                    helper.setText(R.id.tv_status,"解答");
                }else if("2".equals(role)){
                    helper.setText(R.id.tv_status,"问题");
                }
                helper.setText(R.id.tv_msg_text,localVisitTextBean.getContent());
                break;
            case 1:
                //图片消息
                final LocalVisitImageBean localVisitImageBean = (LocalVisitImageBean) item;
                // Image rows always use the patient-side image view, and the doctor-side block is
                // hidden.
                helper.getView(R.id.ll_msg_patient).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_msg_doctor).setVisibility(View.GONE);
                // The placeholder and error image are the same default drawable.
                // DiskCacheStrategy.ALL caches both the source and the resized image.
                Glide.with(mContext)
                        .load(ServerUrls.getServerUrl(4) + localVisitImageBean.getFileName())
                        .placeholder(R.drawable.default_img)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .crossFade()
                        .error(R.drawable.default_img)
                        .into((ImageView) helper.getView(R.id.iv_msg_patient));
                break;
            case 2:
                //音频消息
                helper.addOnClickListener(R.id.ll_audio_doctor);
                // The audio bubble's tap goes to the host as a child click. This adapter only
                // measures the audio and does not play it.
                final LocalVisitAudioBean localVisitAudioBean = (LocalVisitAudioBean) item;
                Date audioCreateDate = TimeUtil.getDateByFormat(localVisitAudioBean.getCreateDate(), "yyyy-MM-dd HH:mm:ss");
                helper.setText(R.id.tv_msg_date, TimeUtil.getStringByFormat(audioCreateDate, "yyyy/MM/dd HH:mm"));
                String role1 = localVisitAudioBean.getRole();
                if("1".equals(role1)) {
                    helper.setText(R.id.tv_status,"解答");
                }else if("2".equals(role1)){
                    helper.setText(R.id.tv_status,"问题");
                }
                String audioFileName = localVisitAudioBean.getContent();
                //根据判断加载url或本地路径以获取时长
                String audioUrl = audioFileName;
                int duration = 0;
                // prepared guards getDuration, so the duration is read only after a successful
                // prepare. After a failure the duration stays 0 and the bubble shrinks to its
                // minimum width.
                boolean prepared = false;
                MediaPlayer mediaPlayer = new MediaPlayer();
                //如果是本地路径
                if(localVisitAudioBean.isLocal()){
                    try {
                        // A local message's content is a file path, which is used as is.
                        mediaPlayer.setDataSource(audioUrl);
                        mediaPlayer.prepare();
                        prepared = true;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else {
                    try {
                        // A remote message's content is a file name, appended to the same server
                        // base that images use.
                        mediaPlayer.setDataSource(ServerUrls.getServerUrl(4)+audioUrl);
                        mediaPlayer.prepare();
                        prepared = true;

                    } catch (IOException e) {

                        e.printStackTrace();
                    }
                }
                duration = prepared ? mediaPlayer.getDuration() : 0;
                // The screen width comes from the default display of the window service and feeds
                // the width limits below.
                WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                // Width limits come from the screen width: on a 1080 px screen the total is 648 px
                // and the minimum is 216 px. Each second of audio adds a sixtieth of the total.
                int numOfTotalContainer = (int) (dm.widthPixels*0.6f);
                int numOfMinContainer = (int) (dm.widthPixels*0.2f);
                LinearLayout input = (LinearLayout) helper.getView(R.id.ll_audio_doctor);
                ViewGroup.LayoutParams params = input.getLayoutParams();
                // Integer division drops the remainder: 648 / 60 gives 10 px per second. If
                // convertToSecond yields 5, the width is 216 + 10 × 5 = 266 px.
                int width = numOfTotalContainer/ 60;
                params.width = numOfMinContainer+width* TimeUtil.convertToSecond(duration);
                String damtion = TimeUtil.formatDuring(duration);
                helper.setText(R.id.tv_duration_doctor,damtion);
                //释放播放器
                if(null!=mediaPlayer){
                    // The player serves only to read the duration, so it is released within the
                    // same bind.
                    mediaPlayer.release();
                }
                break;
            default:break;
        }
    }
}
