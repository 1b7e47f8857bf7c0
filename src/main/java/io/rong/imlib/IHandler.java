/*
 * Declares the binder-facing contract for a remote handler: 72 calls covering message sending and
 * lookup, conversation queries and flags, keyed requests answered through callback interfaces, and
 * target-scoped counts and lists. Each method can throw RemoteException because a caller may reach
 * the implementation through a binder proxy in another process. IHandlerStub numbers these methods
 * 1 to 72 in declaration order, so the order of declarations here is part of the wire format.
 */
package io.rong.imlib;

import android.os.IInterface;
import android.os.RemoteException;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserData;

import java.util.List;

/**
 * Extending IInterface means every implementation must supply asBinder(), which IHandlerStub
 * answers with itself.
 */
public interface IHandler extends IInterface {
    /**
     * Callback parameters such as this StringCallback cross the binder as strong binder references
     * and are rebuilt on the receiving side by the matching stub's asInterface.
     */
    void requestWithObserver(String key, StringCallback callback) throws RemoteException;

    /**
     * The boolean travels as an int: the receiver treats 0 as false and any other value as true.
     */
    void setEnabled(boolean enabled, IOperationCallback callback) throws RemoteException;

    void clearCache(String key) throws RemoteException;

    int getTotalCount() throws RemoteException;

    /**
     * The receiving stub reads this array with Parcel.createIntArray, which returns null for a
     * negative length, so the implementation can be handed null.
     */
    int getCountByIds(int[] ids) throws RemoteException;

    /**
     * Methods taking (int type, String targetId) are decoded int first, then string, so senders
     * must write them in that order.
     */
    int getCountByTarget(int type, String targetId) throws RemoteException;

    void registerStateListener(OnReceiveMessageListener listener) throws RemoteException;

    void registerCallback(ICallback callback) throws RemoteException;

    /**
     * The Message argument and result may each be null; on the wire each is preceded by an int
     * presence flag, where 0 means null.
     */
    Message sendMessage(Message message) throws RemoteException;

    Message sendMessageToTarget(Message message, String pushContent, String senderName, ILongSendMessageCallback callback) throws RemoteException;

    Message sendMessageWithOptions(Message message, ILongCallback callback) throws RemoteException;

    /**
     * Returned lists are written with Parcel.writeTypedList, which encodes a null list as a count
     * of -1, distinct from an empty list.
     */
    List<Message> getMessages(Conversation conversation, int limit) throws RemoteException;

    List<Message> getMessagesBefore(Conversation conversation, long time, int limit) throws RemoteException;

    /**
     * The long time is decoded between the Conversation and the int limit, so the three must be
     * written in exactly that order.
     */
    void loadConversationMessages(Conversation conversation, long time, int limit, ResultCallback callback) throws RemoteException;

    List<Message> searchMessages(Conversation conversation, String keyword, long time, int limit) throws RemoteException;

    boolean isAnyIdSet(int[] ids) throws RemoteException;

    boolean isConversationValid(Conversation conversation) throws RemoteException;

    boolean isConversationTop(Conversation conversation) throws RemoteException;

    boolean isTargetSet(int type, String targetId) throws RemoteException;

    boolean isSameState(int state, int otherState) throws RemoteException;

    boolean isStateSet(int state, int flag) throws RemoteException;

    List<Conversation> getConversationList() throws RemoteException;

    List<Conversation> getConversationsByIds(int[] ids) throws RemoteException;

    Conversation getConversation(int type, String targetId) throws RemoteException;

    boolean isTargetEnabled(int type, String targetId) throws RemoteException;

    boolean isConversationMatch(Conversation conversation, String otherTargetId) throws RemoteException;

    String getConversationName(Conversation conversation) throws RemoteException;

    boolean isConversationHidden(Conversation conversation) throws RemoteException;

    void setOption(int type, String targetId, ILongCallback callback) throws RemoteException;

    void setOptionInt(int type, String targetId, int optionValue, ILongCallback callback) throws RemoteException;

    boolean setFlag(int type, String targetId, boolean enabled) throws RemoteException;

    int getConversationState(Conversation conversation) throws RemoteException;

    boolean isAnyIdEnabled(int[] ids) throws RemoteException;

    void requestByCount(String targetId, int type, IOperationCallback callback) throws RemoteException;

    void registerResultCallback(IOperationCallback callback) throws RemoteException;

    void registerHandler(IStatusCallback callback) throws RemoteException;

    void requestWithListener(String targetId, ResultCallback callback) throws RemoteException;

    void requestByPair(String targetId, String otherTargetId, IOperationCallback callback) throws RemoteException;

    void requestForList(String targetId, List<String> targetList, ResultCallback callback) throws RemoteException;

    void requestForListResult(String targetId, List<String> targetList, IOperationCallback callback) throws RemoteException;

    void removeByPair(String targetId, String otherTargetId, IOperationCallback callback) throws RemoteException;

    void requestWithResult(String targetId, IOperationCallback callback) throws RemoteException;

    /**
     * The receiving side rebuilds this list with Group.CREATOR, so each element must round-trip
     * through that CREATOR.
     */
    void syncGroups(List<Group> groups, IOperationCallback callback) throws RemoteException;

    void updateByPair(String targetId, String otherTargetId, IOperationCallback callback) throws RemoteException;

    void removeByKey(String targetId, IOperationCallback callback) throws RemoteException;

    void removeByCount(String targetId, int type, IOperationCallback callback) throws RemoteException;

    void updateByKey(String targetId, IOperationCallback callback) throws RemoteException;

    void loadPage(String targetId, int type, int flag, ResultCallback callback) throws RemoteException;

    void requestByCountFlag(String targetId, int type, boolean enabled, IOperationCallback callback) throws RemoteException;

    void loadPageWithCallback(String targetId, int type, ResultCallback callback) throws RemoteException;

    void registerListener(ResultCallback callback) throws RemoteException;

    boolean isKeyPresent(String targetId) throws RemoteException;

    void setConversationListener(Conversation conversation, String targetId, UploadCallback callback) throws RemoteException;

    void setConversationOption(Conversation conversation, int type, String keyword, DownloadMediaCallback callback) throws RemoteException;

    /**
     * The result is written with Parcel.writeLong, so all 64 bits reach the caller.
     */
    long getLastTime() throws RemoteException;

    void updateByCount(String targetId, int type, IOperationCallback callback) throws RemoteException;

    void deleteByKey(String targetId, IOperationCallback callback) throws RemoteException;

    void deleteWithResult(String targetId, IOperationCallback callback) throws RemoteException;

    String getConversationTitle(Conversation conversation) throws RemoteException;

    boolean isConversationTagged(Conversation conversation, String tag) throws RemoteException;

    boolean isConversationMuted(Conversation conversation) throws RemoteException;

    void registerObserver(StringCallback observer) throws RemoteException;

    void requestWithIntCallback(String targetId, IIntCallback callback) throws RemoteException;

    void updateUserData(UserData userData, IOperationCallback callback) throws RemoteException;

    int getTargetValue(int type, String targetId) throws RemoteException;

    int getTargetFlag(int type, String targetId) throws RemoteException;

    int getTargetCount(int type, String targetId) throws RemoteException;

    void resetTarget(int type, String targetId) throws RemoteException;

    /**
     * A null list is sent with writeStringList as a count of -1, distinct from an empty list.
     */
    List<String> getTargetList(int type, String targetId) throws RemoteException;

    void setListener(int type, String targetId, ILocationCallback callback) throws RemoteException;

    int getTargetSize(int type, String targetId) throws RemoteException;

    /**
     * Both doubles are read in declaration order, value then extra, so callers must write them in
     * that order.
     */
    void setLocation(int type, String targetId, double value, double extra) throws RemoteException;

}
