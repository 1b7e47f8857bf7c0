/*
 * Each method packs its arguments into a data parcel and passes it, with a fixed transaction code,
 * to IpcProxy.call. Methods that return something also pass a Reply, which decodes the answer from
 * the reply parcel; the others pass only the writer. Arguments are written in parameter order,
 * which sets the order the stub must follow: booleans as 1 or 0 ints, strings and lists with
 * Parcel's own writers, models with writeFlagged and callbacks as binders. If any type or position
 * differs on the reading side, the values the stub decodes no longer line up.
 */
package io.rong.imlib;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserData;

import java.util.List;

/**
 * Caller side of IHandler in another process: writes each call exactly as IHandlerStub reads it
 * (transaction code = position in IHandler) and reads the reply back.
 */
class IHandlerProxy extends IpcProxy implements IHandler {

    /**
     * The descriptor given here must be the same string the stub registers, or calls will not
     * reach it.
     */
    IHandlerProxy(IBinder remote) {
        super(remote, "io.rong.imlib.IHandler");
    }

    /**
     * Any nonzero int reads as true, which matches the 1 or 0 the writers below send for booleans.
     */
    private static final Reply<Boolean> BOOLEAN = reply -> reply.readInt() != 0;
    /**
     * The answer is a single int and nothing else is read from the reply.
     */
    private static final Reply<Integer> INT = Parcel::readInt;
    /**
     * readFlagged is the reading side of writeFlagged, and Message.CREATOR builds the object from
     * the parcel.
     */
    private static final Reply<Message> MESSAGE = reply -> readFlagged(reply, Message.CREATOR);
    /**
     * createTypedArrayList reads a count and then each element through Message.CREATOR.
     */
    private static final Reply<List<Message>> MESSAGES = reply -> reply.createTypedArrayList(Message.CREATOR);

    @Override
    public void requestWithObserver(String key, StringCallback callback) throws RemoteException {
        // Codes run from 1 to 72 with no gaps, one per method. The stub picks its case by this
        // number, so a code that gets out of step with IHandlerStub would run a different method
        // on this data.
        call(1, d -> { d.writeString(key); d.writeStrongBinder(binder(callback)); });
    }

    @Override
    public void setEnabled(boolean enabled, IOperationCallback callback) throws RemoteException {
        // For example, setEnabled(true, cb) sends int 1 and then cb's binder under code 2.
        call(2, d -> { d.writeInt(enabled ? 1 : 0); d.writeStrongBinder(binder(callback)); });
    }

    @Override
    public void clearCache(String key) throws RemoteException {
        // No Reply is passed, so nothing is read back from the reply parcel.
        call(3, d -> d.writeString(key));
    }

    @Override
    public int getTotalCount() throws RemoteException {
        // The empty writer sends no arguments; the result is the one int that INT reads.
        return call(4, d -> { }, INT);
    }

    @Override
    public int getCountByIds(int[] ids) throws RemoteException {
        // writeIntArray sends the length first, so {3, 7} goes as 2, 3, 7, and a null array goes
        // as length -1.
        return call(5, d -> d.writeIntArray(ids), INT);
    }

    @Override
    public int getCountByTarget(int type, String targetId) throws RemoteException {
        // Here type is written before targetId, while the request methods from code 34 on write
        // targetId first. Each stub case has to follow its own method's order.
        return call(6, d -> { d.writeInt(type); d.writeString(targetId); }, INT);
    }

    @Override
    public void registerStateListener(OnReceiveMessageListener listener) throws RemoteException {
        call(7, d -> d.writeStrongBinder(binder(listener)));
    }

    @Override
    public void registerCallback(ICallback callback) throws RemoteException {
        call(8, d -> d.writeStrongBinder(binder(callback)));
    }

    @Override
    public Message sendMessage(Message message) throws RemoteException {
        // Only the message is sent; the result is whatever Message the stub writes back, decoded
        // through MESSAGE.
        return call(9, d -> writeFlagged(d, message), MESSAGE);
    }

    @Override
    public Message sendMessageToTarget(Message message, String pushContent, String senderName, ILongSendMessageCallback callback) throws RemoteException {
        // The four values go in this order: message, push text, sender name, callback binder.
        return call(10, d -> {
            writeFlagged(d, message);
            d.writeString(pushContent);
            d.writeString(senderName);
            d.writeStrongBinder(binder(callback));
        }, MESSAGE);
    }

    @Override
    public Message sendMessageWithOptions(Message message, ILongCallback callback) throws RemoteException {
        return call(11, d -> { writeFlagged(d, message); d.writeStrongBinder(binder(callback)); }, MESSAGE);
    }

    @Override
    public List<Message> getMessages(Conversation conversation, int limit) throws RemoteException {
        // The conversation goes first and then the limit; the messages come back as a list.
        return call(12, d -> { writeFlagged(d, conversation); d.writeInt(limit); }, MESSAGES);
    }

    @Override
    public List<Message> getMessagesBefore(Conversation conversation, long time, int limit) throws RemoteException {
        // The time is a long placed between the conversation and the limit, so reading it as an
        // int would shift the limit.
        return call(13, d -> { writeFlagged(d, conversation); d.writeLong(time); d.writeInt(limit); }, MESSAGES);
    }

    @Override
    public void loadConversationMessages(Conversation conversation, long time, int limit, ResultCallback callback) throws RemoteException {
        // No Reply is passed, so the loaded messages can only come back through the callback whose
        // binder is sent last.
        call(14, d -> {
            writeFlagged(d, conversation);
            d.writeLong(time);
            d.writeInt(limit);
            d.writeStrongBinder(binder(callback));
        });
    }

    @Override
    public List<Message> searchMessages(Conversation conversation, String keyword, long time, int limit) throws RemoteException {
        return call(15, d -> {
            writeFlagged(d, conversation);
            d.writeString(keyword);
            d.writeLong(time);
            d.writeInt(limit);
        }, MESSAGES);
    }

    @Override
    public boolean isAnyIdSet(int[] ids) throws RemoteException {
        return call(16, d -> d.writeIntArray(ids), BOOLEAN);
    }

    @Override
    public boolean isConversationValid(Conversation conversation) throws RemoteException {
        // The answer is one int, and BOOLEAN turns any nonzero value into true.
        return call(17, d -> writeFlagged(d, conversation), BOOLEAN);
    }

    @Override
    public boolean isConversationTop(Conversation conversation) throws RemoteException {
        return call(18, d -> writeFlagged(d, conversation), BOOLEAN);
    }

    @Override
    public boolean isTargetSet(int type, String targetId) throws RemoteException {
        return call(19, d -> { d.writeInt(type); d.writeString(targetId); }, BOOLEAN);
    }

    @Override
    public boolean isSameState(int state, int otherState) throws RemoteException {
        return call(20, d -> { d.writeInt(state); d.writeInt(otherState); }, BOOLEAN);
    }

    @Override
    public boolean isStateSet(int state, int flag) throws RemoteException {
        return call(21, d -> { d.writeInt(state); d.writeInt(flag); }, BOOLEAN);
    }

    @Override
    public List<Conversation> getConversationList() throws RemoteException {
        // The conversation list is decoded inline with Conversation.CREATOR instead of through a
        // shared constant.
        return call(22, d -> { }, reply -> reply.createTypedArrayList(Conversation.CREATOR));
    }

    @Override
    public List<Conversation> getConversationsByIds(int[] ids) throws RemoteException {
        return call(23, d -> d.writeIntArray(ids), reply -> reply.createTypedArrayList(Conversation.CREATOR));
    }

    @Override
    public Conversation getConversation(int type, String targetId) throws RemoteException {
        // A single conversation comes back through readFlagged, the same way MESSAGE reads a
        // message.
        return call(24, d -> { d.writeInt(type); d.writeString(targetId); }, reply -> readFlagged(reply, Conversation.CREATOR));
    }

    @Override
    public boolean isTargetEnabled(int type, String targetId) throws RemoteException {
        return call(25, d -> { d.writeInt(type); d.writeString(targetId); }, BOOLEAN);
    }

    @Override
    public boolean isConversationMatch(Conversation conversation, String otherTargetId) throws RemoteException {
        return call(26, d -> { writeFlagged(d, conversation); d.writeString(otherTargetId); }, BOOLEAN);
    }

    @Override
    public String getConversationName(Conversation conversation) throws RemoteException {
        // The name is read with readString, so a null the stub writes arrives as null.
        return call(27, d -> writeFlagged(d, conversation), Parcel::readString);
    }

    @Override
    public boolean isConversationHidden(Conversation conversation) throws RemoteException {
        return call(28, d -> writeFlagged(d, conversation), BOOLEAN);
    }

    @Override
    public void setOption(int type, String targetId, ILongCallback callback) throws RemoteException {
        call(29, d -> { d.writeInt(type); d.writeString(targetId); d.writeStrongBinder(binder(callback)); });
    }

    @Override
    public void setOptionInt(int type, String targetId, int optionValue, ILongCallback callback) throws RemoteException {
        call(30, d -> {
            d.writeInt(type);
            d.writeString(targetId);
            d.writeInt(optionValue);
            d.writeStrongBinder(binder(callback));
        });
    }

    @Override
    public boolean setFlag(int type, String targetId, boolean enabled) throws RemoteException {
        // The flag goes after type and targetId as 1 or 0, and the result is decoded as a boolean
        // too.
        return call(31, d -> { d.writeInt(type); d.writeString(targetId); d.writeInt(enabled ? 1 : 0); }, BOOLEAN);
    }

    @Override
    public int getConversationState(Conversation conversation) throws RemoteException {
        return call(32, d -> writeFlagged(d, conversation), INT);
    }

    @Override
    public boolean isAnyIdEnabled(int[] ids) throws RemoteException {
        return call(33, d -> d.writeIntArray(ids), BOOLEAN);
    }

    @Override
    public void requestByCount(String targetId, int type, IOperationCallback callback) throws RemoteException {
        // targetId comes before type, the reverse of the order used by the getters above.
        call(34, d -> { d.writeString(targetId); d.writeInt(type); d.writeStrongBinder(binder(callback)); });
    }

    @Override
    public void registerResultCallback(IOperationCallback callback) throws RemoteException {
        call(35, d -> d.writeStrongBinder(binder(callback)));
    }

    @Override
    public void registerHandler(IStatusCallback callback) throws RemoteException {
        call(36, d -> d.writeStrongBinder(binder(callback)));
    }

    @Override
    public void requestWithListener(String targetId, ResultCallback callback) throws RemoteException {
        call(37, d -> { d.writeString(targetId); d.writeStrongBinder(binder(callback)); });
    }

    @Override
    public void requestByPair(String targetId, String otherTargetId, IOperationCallback callback) throws RemoteException {
        call(38, d -> { d.writeString(targetId); d.writeString(otherTargetId); d.writeStrongBinder(binder(callback)); });
    }

    @Override
    public void requestForList(String targetId, List<String> targetList, ResultCallback callback) throws RemoteException {
        // writeStringList sends a count and then each string, and a null list goes as -1.
        call(39, d -> { d.writeString(targetId); d.writeStringList(targetList); d.writeStrongBinder(binder(callback)); });
    }

    @Override
    public void requestForListResult(String targetId, List<String> targetList, IOperationCallback callback) throws RemoteException {
        call(40, d -> { d.writeString(targetId); d.writeStringList(targetList); d.writeStrongBinder(binder(callback)); });
    }

    @Override
    public void removeByPair(String targetId, String otherTargetId, IOperationCallback callback) throws RemoteException {
        call(41, d -> { d.writeString(targetId); d.writeString(otherTargetId); d.writeStrongBinder(binder(callback)); });
    }

    @Override
    public void requestWithResult(String targetId, IOperationCallback callback) throws RemoteException {
        call(42, d -> { d.writeString(targetId); d.writeStrongBinder(binder(callback)); });
    }

    @Override
    public void syncGroups(List<Group> groups, IOperationCallback callback) throws RemoteException {
        // groups is the only model argument written with writeTypedList instead of writeFlagged,
        // so the stub must read it back as a typed list.
        call(43, d -> { d.writeTypedList(groups); d.writeStrongBinder(binder(callback)); });
    }

    @Override
    public void updateByPair(String targetId, String otherTargetId, IOperationCallback callback) throws RemoteException {
        call(44, d -> { d.writeString(targetId); d.writeString(otherTargetId); d.writeStrongBinder(binder(callback)); });
    }

    @Override
    public void removeByKey(String targetId, IOperationCallback callback) throws RemoteException {
        call(45, d -> { d.writeString(targetId); d.writeStrongBinder(binder(callback)); });
    }

    @Override
    public void removeByCount(String targetId, int type, IOperationCallback callback) throws RemoteException {
        call(46, d -> { d.writeString(targetId); d.writeInt(type); d.writeStrongBinder(binder(callback)); });
    }

    @Override
    public void updateByKey(String targetId, IOperationCallback callback) throws RemoteException {
        call(47, d -> { d.writeString(targetId); d.writeStrongBinder(binder(callback)); });
    }

    @Override
    public void loadPage(String targetId, int type, int flag, ResultCallback callback) throws RemoteException {
        // targetId is followed by two ints, type and then flag, so swapping them on either side
        // would go unnoticed when decoding.
        call(48, d -> {
            d.writeString(targetId);
            d.writeInt(type);
            d.writeInt(flag);
            d.writeStrongBinder(binder(callback));
        });
    }

    @Override
    public void requestByCountFlag(String targetId, int type, boolean enabled, IOperationCallback callback) throws RemoteException {
        call(49, d -> {
            d.writeString(targetId);
            d.writeInt(type);
            // The boolean is sent as 1 or 0 between type and the callback binder.
            d.writeInt(enabled ? 1 : 0);
            d.writeStrongBinder(binder(callback));
        });
    }

    @Override
    public void loadPageWithCallback(String targetId, int type, ResultCallback callback) throws RemoteException {
        call(50, d -> { d.writeString(targetId); d.writeInt(type); d.writeStrongBinder(binder(callback)); });
    }

    @Override
    public void registerListener(ResultCallback callback) throws RemoteException {
        call(51, d -> d.writeStrongBinder(binder(callback)));
    }

    @Override
    public boolean isKeyPresent(String targetId) throws RemoteException {
        return call(52, d -> d.writeString(targetId), BOOLEAN);
    }

    @Override
    public void setConversationListener(Conversation conversation, String targetId, UploadCallback callback) throws RemoteException {
        // The conversation, the targetId and then the upload callback binder are sent; no result
        // is read.
        call(53, d -> { writeFlagged(d, conversation); d.writeString(targetId); d.writeStrongBinder(binder(callback)); });
    }

    @Override
    public void setConversationOption(Conversation conversation, int type, String keyword, DownloadMediaCallback callback) throws RemoteException {
        // The conversation, type, keyword and download callback binder are written in this order.
        call(54, d -> {
            writeFlagged(d, conversation);
            d.writeInt(type);
            d.writeString(keyword);
            d.writeStrongBinder(binder(callback));
        });
    }

    @Override
    public long getLastTime() throws RemoteException {
        // The answer is read as a long, so the stub must write a long and not an int.
        return call(55, d -> { }, Parcel::readLong);
    }

    @Override
    public void updateByCount(String targetId, int type, IOperationCallback callback) throws RemoteException {
        call(56, d -> { d.writeString(targetId); d.writeInt(type); d.writeStrongBinder(binder(callback)); });
    }

    @Override
    public void deleteByKey(String targetId, IOperationCallback callback) throws RemoteException {
        call(57, d -> { d.writeString(targetId); d.writeStrongBinder(binder(callback)); });
    }

    @Override
    public void deleteWithResult(String targetId, IOperationCallback callback) throws RemoteException {
        call(58, d -> { d.writeString(targetId); d.writeStrongBinder(binder(callback)); });
    }

    @Override
    public String getConversationTitle(Conversation conversation) throws RemoteException {
        return call(59, d -> writeFlagged(d, conversation), Parcel::readString);
    }

    @Override
    public boolean isConversationTagged(Conversation conversation, String tag) throws RemoteException {
        return call(60, d -> { writeFlagged(d, conversation); d.writeString(tag); }, BOOLEAN);
    }

    @Override
    public boolean isConversationMuted(Conversation conversation) throws RemoteException {
        return call(61, d -> writeFlagged(d, conversation), BOOLEAN);
    }

    @Override
    public void registerObserver(StringCallback observer) throws RemoteException {
        call(62, d -> d.writeStrongBinder(binder(observer)));
    }

    @Override
    public void requestWithIntCallback(String targetId, IIntCallback callback) throws RemoteException {
        call(63, d -> { d.writeString(targetId); d.writeStrongBinder(binder(callback)); });
    }

    @Override
    public void updateUserData(UserData userData, IOperationCallback callback) throws RemoteException {
        // userData goes through writeFlagged like the other models, followed by the callback
        // binder.
        call(64, d -> { writeFlagged(d, userData); d.writeStrongBinder(binder(callback)); });
    }

    @Override
    public int getTargetValue(int type, String targetId) throws RemoteException {
        return call(65, d -> { d.writeInt(type); d.writeString(targetId); }, INT);
    }

    @Override
    public int getTargetFlag(int type, String targetId) throws RemoteException {
        return call(66, d -> { d.writeInt(type); d.writeString(targetId); }, INT);
    }

    @Override
    public int getTargetCount(int type, String targetId) throws RemoteException {
        return call(67, d -> { d.writeInt(type); d.writeString(targetId); }, INT);
    }

    @Override
    public void resetTarget(int type, String targetId) throws RemoteException {
        call(68, d -> { d.writeInt(type); d.writeString(targetId); });
    }

    @Override
    public List<String> getTargetList(int type, String targetId) throws RemoteException {
        // createStringArrayList reads a count and then the strings, and returns null when the stub
        // wrote -1.
        return call(69, d -> { d.writeInt(type); d.writeString(targetId); }, Parcel::createStringArrayList);
    }

    @Override
    public void setListener(int type, String targetId, ILocationCallback callback) throws RemoteException {
        call(70, d -> { d.writeInt(type); d.writeString(targetId); d.writeStrongBinder(binder(callback)); });
    }

    @Override
    public int getTargetSize(int type, String targetId) throws RemoteException {
        return call(71, d -> { d.writeInt(type); d.writeString(targetId); }, INT);
    }

    @Override
    public void setLocation(int type, String targetId, double value, double extra) throws RemoteException {
        // value and extra are both doubles, so writing them in the wrong order would swap them
        // without any error.
        call(72, d -> { d.writeInt(type); d.writeString(targetId); d.writeDouble(value); d.writeDouble(extra); });
    }
}
