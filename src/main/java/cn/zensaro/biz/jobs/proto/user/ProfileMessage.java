package cn.zensaro.biz.jobs.proto.user;

import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The IM protocol's log-in message: the request gives the user name, the app key, the platform
 * and the device; the answer lists the devices the user is logged in on.
 */
public final class ProfileMessage {
    private final ByteString userName;
    private final ByteString appKey;
    /**
     * A ByteString here, unlike the long deviceId of DeviceInfoMessage.
     */
    private final ByteString deviceId;
    private final int platform;
    private final List<DeviceInfoMessage> devices;

    private ProfileMessage(Builder builder) {
        this.userName = builder.userName;
        this.appKey = builder.appKey;
        this.deviceId = builder.deviceId;
        this.platform = builder.platform;
        // Copied and read-only. A request built without addAllDevices has an empty list, not null.
        this.devices = Collections.unmodifiableList(new ArrayList<>(builder.devices));
    }

    public static Builder builder() {
        return new Builder();
    }

    public ByteString getUserName() {
        return userName;
    }

    public ByteString getAppKey() {
        return appKey;
    }

    public ByteString getDeviceId() {
        return deviceId;
    }

    public int getPlatform() {
        return platform;
    }

    public List<DeviceInfoMessage> getDevices() {
        return devices;
    }

    public static final class Builder {
        /**
         * Start empty so unset fields are not null; setters store null as given.
         */
        private ByteString userName = ByteString.EMPTY;
        private ByteString appKey = ByteString.EMPTY;
        private ByteString deviceId = ByteString.EMPTY;
        private int platform;
        private final List<DeviceInfoMessage> devices = new ArrayList<>();

        public Builder setUserName(ByteString userName) {
            this.userName = userName;
            return this;
        }

        public Builder setAppKey(ByteString appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setDeviceId(ByteString deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setPlatform(int platform) {
            this.platform = platform;
            return this;
        }

        public Builder addAllDevices(Collection<DeviceInfoMessage> list) {
            // Appends to earlier calls; a null list throws NullPointerException.
            devices.addAll(list);
            return this;
        }

        public ProfileMessage build() {
            return new ProfileMessage(this);
        }
    }
}
