/*
 * Shows a list of comments, each with the user's nickname, date, content and round head image from
 * a CommentBean. The head image loads asynchronously through Universal Image Loader with a default
 * head placeholder. Row views are cached in a CommentViewHolder in the view tag.
 */
package com.valvaria.carbaby.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.bean.CommentBean;
import com.valvaria.carbaby.widget.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class CommentAdapter extends BaseAdapter {
    private Context context;
    /**
     * Raw list; getView casts each element to CommentBean.
     */
    private List comments;

    public CommentAdapter(Context context,List comments){
        this.context=context;
        this.comments=comments;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates activity_comment_item only when no recycled view is given, then binds the text
        // fields and starts the image load on every call.
        CommentViewHolder viewHolder=null;
        if(convertView==null){
            viewHolder=new CommentViewHolder();
            convertView= LayoutInflater.from(context).inflate(
                    R.layout.activity_comment_item,null);
            viewHolder.headImage=(CircleImageView)convertView.findViewById(R.id.iv_head);
            viewHolder.nicknameText=(TextView)convertView.findViewById(R.id.tv_nickname);
            viewHolder.dateText=(TextView)convertView.findViewById(R.id.tv_date);
            viewHolder.contentText=(TextView)convertView.findViewById(R.id.tv_content);

            convertView.setTag(viewHolder);
        }else{
            viewHolder=(CommentViewHolder)convertView.getTag();
        }

        CommentBean commentBean=(CommentBean)comments.get(position);

        viewHolder.nicknameText.setText(commentBean.getUserNickName());
        // The creation time is shown as the bean gives it, with no formatting here.
        viewHolder.dateText.setText(commentBean.getCreatetime());
        viewHolder.contentText.setText(commentBean.getContent());

        //加载图片
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .showImageOnLoading(R.mipmap.head) //设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.head)//设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.head)  //设置图片加载/解码过程中错误时候显示的图片
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型
                .build();

        // The head placeholder shows until the image arrives, and it also shows for an empty URI
        // or a failed load.
        ImageLoader.getInstance().displayImage(commentBean.getUserHeadImg(),viewHolder.headImage,options);

        return convertView;
    }
}
