package cn.zensaro.biz.jobs.proto.user;

/** The IM protocol's description of one device a user is logged in on. */
public final class DeviceInfoMessage {
    /**
     * The device id is a long here, while ProfileMessage carries the log-in device id as a
     * ByteString.
     */
    private final long deviceId;
    private final int platform;
    private final String brand;
    private final String model;
    private final String osVersion;
    private final String deviceName;

    private DeviceInfoMessage(Builder builder) {
        this.deviceId = builder.deviceId;
        this.platform = builder.platform;
        this.brand = builder.brand;
        this.model = builder.model;
        this.osVersion = builder.osVersion;
        this.deviceName = builder.deviceName;
    }

    public static Builder builder() {
        return new Builder();
    }

    public long getDeviceId() {
        return deviceId;
    }

    public int getPlatform() {
        return platform;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public static final class Builder {
        private long deviceId;
        private int platform;
        /**
         * The strings start empty so unset fields are not null; setters store null as given.
         */
        private String brand = "";
        private String model = "";
        private String osVersion = "";
        private String deviceName = "";

        public Builder setDeviceId(long deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setPlatform(int platform) {
            this.platform = platform;
            return this;
        }

        public Builder setBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public Builder setModel(String model) {
            this.model = model;
            return this;
        }

        public Builder setOsVersion(String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        public Builder setDeviceName(String deviceName) {
            this.deviceName = deviceName;
            return this;
        }

        public DeviceInfoMessage build() {
            return new DeviceInfoMessage(this);
        }
    }
}
