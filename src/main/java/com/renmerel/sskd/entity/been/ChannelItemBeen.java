package com.renmerel.sskd.entity.been;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A channel: name is its tab title, uri names it to the server, url is the page it shows. It is
 * handed to the channel's fragment inside its arguments, hence Parcelable.
 */
public class ChannelItemBeen implements Parcelable {
    private String name;
    private String uri;
    private String url;

    public ChannelItemBeen() {
    }

    protected ChannelItemBeen(Parcel in) {
        name = in.readString();
        uri = in.readString();
        url = in.readString();
    }

    public static final Creator<ChannelItemBeen> CREATOR = new Creator<ChannelItemBeen>() {
        @Override
        public ChannelItemBeen createFromParcel(Parcel in) {
            return new ChannelItemBeen(in);
        }

        @Override
        public ChannelItemBeen[] newArray(int size) {
            return new ChannelItemBeen[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(uri);
        dest.writeString(url);
    }
}
