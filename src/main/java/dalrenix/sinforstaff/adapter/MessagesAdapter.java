/*
 * Shows MessageInfo entries in item_message_read rows and routes a tap to the matching screen. The
 * icon number picks one of six message icons. A row tap opens the message URL in WebActivity when
 * there is one. Otherwise typeid decides which IntentManager screen opens and which key, id or
 * mode it receives.
 */
package dalrenix.sinforstaff.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.neo.duan.ui.adapter.base.XBaseAdapter;
import com.neo.duan.ui.adapter.base.XBaseViewHolder;

import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.domain.model.objectmodel.MessageInfo;
import dalrenix.sinforstaff.ui.activity.WebActivity;

public class MessagesAdapter extends XBaseAdapter<MessageInfo> {

    public MessagesAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, final MessageInfo info) {
        // Title, body and time are shown exactly as given, with no formatting.
        holder.setText(R.id.tv_title, info.getTitle());
        holder.setText(R.id.tv_msg, info.getBody());
        holder.setText(R.id.tv_time, info.getTime());
        int icon = info.getIcon();

        // Icons 1 to 6 map to icon_msg01 through icon_msg06. Any other value, such as 0 or 7,
        // falls back to the icon for 5.
        if (icon == 1) {
            holder.setImageResource(R.id.image, R.mipmap.icon_msg01);
        } else if (icon == 2) {
            holder.setImageResource(R.id.image, R.mipmap.icon_msg02);
        } else if (icon == 3) {
            holder.setImageResource(R.id.image, R.mipmap.icon_msg03);
        } else if (icon == 4) {
            holder.setImageResource(R.id.image, R.mipmap.icon_msg04);
        } else if (icon == 5) {
            holder.setImageResource(R.id.image, R.mipmap.icon_msg05);
        } else if (icon == 6) {
            holder.setImageResource(R.id.image, R.mipmap.icon_msg06);
        } else {
            holder.setImageResource(R.id.image, R.mipmap.icon_msg05);
        }

        // Each bind attaches a new listener that captures this info and replaces the previous
        // listener on the root view.
        holder.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty URL takes precedence, and typeid is then ignored. WebActivity
                // receives open_type 3, the URL and the title as extras.
                if (!TextUtils.isEmpty(info.getUrl())) {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("open_type", 3);
                    intent.putExtra("URL", info.getUrl());
                    intent.putExtra("TITLE", info.getTitle());
                    mContext.startActivity(intent);
                } else {
                    // 1001, 2005 and unknown ids all open the message detail by id. 1002 and 2004
                    // both open the news screen with the key, using modes 2 and 0. 2003 and 2008
                    // open the mission list with 1 and 3. 2001 and 2002 open the two question
                    // detail screens by key.
                    switch(info.getTypeid()) {
                        case 1001://消息公告
                            IntentManager.getInstance().goMessageActivity(mContext, info.getId());
                            break;
                        case 1002:
                            IntentManager.getInstance().goNewsActivity(mContext, info.getKey(), 2);
                            break;
                        case 2001://问题件
                            IntentManager.getInstance().goQuestionDetailActivity(mContext, info.getKey());
                            break;
                        case 2002://寄件咨询
                            IntentManager.getInstance().goSendQuestionDetailActivity(mContext, info.getKey());
                            break;
                        case 2003://任务列表
                            IntentManager.getInstance().goMissionActivity(mContext, 1);
                            break;
                        case 2004://新闻列表
                            IntentManager.getInstance().goNewsActivity(mContext, info.getKey(), 0);
                            break;
                        case 2005://新通知，进入消息详情
                            IntentManager.getInstance().goMessageActivity(mContext, info.getId());
                            break;
                        case 2008://任务列表
                            IntentManager.getInstance().goMissionActivity(mContext, 3);
                            break;
                        default://消息公告
                            IntentManager.getInstance().goMessageActivity(mContext, info.getId());
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_message_read;
    }
}
