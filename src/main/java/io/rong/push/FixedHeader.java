/*
 * Packs and unpacks the first byte of each push protocol message. Bit 0 is the retain flag, bits
 * 1-2 the QoS level, bit 3 the duplicate flag, and the high four bits the message type.
 * MessageReader builds a header from a received byte, and encode produces the byte to send.
 */
package io.rong.push;

/**
 * MQTT消息的固定头部分
 */
public class FixedHeader {


    /**
     * MQTT消息类型
     */
    PushProtocalStack.Message.Type type;

    /**
     * 是否保留消息
     */
    private boolean retain;

    /**
     * 服务质量(QoS) 等级
     */
    private PushProtocalStack.QoS qos = PushProtocalStack.QoS.AT_MOST_ONCE;

    /**
     * 重复分发标志
     */
    private boolean dup;

    public FixedHeader(byte b) {
        this.retain = (b & 0x01) > 0;
        qos = PushProtocalStack.QoS.fromValue(((b & 0x06) >> 1));
        dup = (b & 0x08) > 0;
        // Example: 0x32 gives type value 3, QoS value 1, and dup and retain false; encode turns
        // the same fields back into 0x32.
        this.type = PushProtocalStack.Message.Type.fromValue((b >> 4) & 0x0F);
    }

    /**
     * Constructor
     * @param type
     * 消息类型
     * @param retain
     * 是否保留消息
     * @param qos
     * 服务质量(QoS) 等级
     * @param dup
     * 重复分发标志
     */
    FixedHeader(PushProtocalStack.Message.Type type, boolean retain,
                       PushProtocalStack.QoS qos, boolean dup) {
        this.type = type;
        this.retain = retain;
        this.qos = qos;
        this.dup = dup;
    }

    /**
     * 将此对象转为二进制字节流中的数据
     */
    final byte encode() {
        byte encoded = (byte) (type.value << 4);
        encoded |= (retain ? 1 : 0);
        encoded |= (qos.value << 1);
        encoded |= (dup ? 8 : 0);
        return encoded;
    }

    public PushProtocalStack.Message.Type getType() {
        return type;
    }

    @Override
    public String toString() {
        return "Header [type=" + type + ", retain=" + retain + ", qos=" + qos
                + ", dup=" + dup + "]";
    }
}
