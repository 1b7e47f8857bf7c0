/*
 * Receives IHandler calls arriving over a binder and turns each one into a call on the concrete
 * subclass that implements IHandler. A remote caller sends a transaction code plus a Parcel.
 * onTransact checks the interface token, unpacks the arguments in the order they were written,
 * invokes the matching method, and writes a no-exception header followed by any result into the
 * reply. asInterface works in the other direction: it gives callers this object directly when it
 * lives in their process, or an IHandlerProxy that wraps the remote binder. The descriptor string
 * io.rong.imlib.IHandler ties these together: it is attached in the constructor, looked up in
 * asInterface and enforced on every numbered call.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserData;

import java.util.List;

/**
 * Abstract because it implements none of IHandler's methods; a subclass supplies them and inherits
 * all the unmarshalling below.
 */
public abstract class IHandlerStub extends Binder implements IHandler {
   /**
    * Registers this object under the descriptor so that queryLocalInterface on this same binder
    * returns it, which is what lets asInterface skip the proxy for in-process callers.
    */
   public IHandlerStub() {
      this.attachInterface(this, "io.rong.imlib.IHandler");
   }

   // Returns the local implementation when in-process, otherwise a proxy over the binder.
   public static IHandler asInterface(IBinder obj) {
      // A null binder yields null rather than a proxy, so callers must check the result before
      // use.
      if(obj == null) {
         return null;
      } else {
         // queryLocalInterface returns non-null only when the binder was attached under this exact
         // descriptor in the current process, as the constructor does.
         IInterface iin = obj.queryLocalInterface("io.rong.imlib.IHandler");
         // Both operands of & are evaluated, but a null iin fails instanceof anyway, so any binder
         // without a local interface is wrapped in a new IHandlerProxy on every call.
         return (IHandler)(iin != null & iin instanceof IHandler?(IHandler)iin:new IHandlerProxy(obj));
      }
   }

   @Override
   public IBinder asBinder() {
      // The stub is itself the Binder, so asBinder hands back the same object that asInterface may
      // return to local callers.
      return this;
   }

   @Override
   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      boolean _result;
      String _arg3;
      // Codes 1 through 72 map to IHandler's methods in declaration order, for example code 3 to
      // clearCache, code 36 to registerHandler and code 72 to setLocation; inserting a method in
      // the middle shifts every later code on both sides.
      switch(code) {
      case 1:
         // enforceInterface reads the interface token the caller wrote first and throws
         // SecurityException if it does not match the descriptor, before any argument is read.
         data.enforceInterface("io.rong.imlib.IHandler");
         // The callback arrives as a strong binder; readStrongBinder may yield null, and what the
         // implementation then receives is decided by StringCallbackStub.asInterface.
         this.requestWithObserver(data.readString(), StringCallbackStub.asInterface(data.readStrongBinder()));
         // This is written only after the call returns, so if the implementation throws, the reply
         // never gets this success header.
         reply.writeNoException();
         _result = true;
         break;
      case 2:
         data.enforceInterface("io.rong.imlib.IHandler");
         // Booleans are sent as ints: any non-zero value becomes true, so 1 and -1 both read as
         // true and only 0 reads as false.
         this.setEnabled(0 != data.readInt(), IOperationCallbackStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         _result = true;
         break;
      case 3:
         data.enforceInterface("io.rong.imlib.IHandler");
         this.clearCache(data.readString());
         reply.writeNoException();
         _result = true;
         break;
      case 4:
         data.enforceInterface("io.rong.imlib.IHandler");
         int _result2 = this.getTotalCount();
         reply.writeNoException();
         // Results always go after the no-exception header; the reader expects exactly this order.
         reply.writeInt(_result2);
         _result = true;
         break;
      case 5:
         data.enforceInterface("io.rong.imlib.IHandler");
         // createIntArray reads a length and then that many ints; a negative length such as -1
         // gives null, so getCountByIds can receive a null array.
         int _arg21 = this.getCountByIds(data.createIntArray());
         reply.writeNoException();
         reply.writeInt(_arg21);
         _result = true;
         break;
      case 6:
         data.enforceInterface("io.rong.imlib.IHandler");
         // The int is read before the string, matching the (type, targetId) parameter order shared
         // by the target-scoped calls.
         int _result3 = this.getCountByTarget(data.readInt(), data.readString());
         reply.writeNoException();
         reply.writeInt(_result3);
         _result = true;
         break;
      case 7:
         data.enforceInterface("io.rong.imlib.IHandler");
         this.registerStateListener(OnReceiveMessageListenerStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         _result = true;
         break;
      case 8:
         data.enforceInterface("io.rong.imlib.IHandler");
         this.registerCallback(ICallbackStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         _result = true;
         break;
      case 9:
         data.enforceInterface("io.rong.imlib.IHandler");
         // Parcelable arguments use a presence flag: an int 0 means null and nothing else follows,
         // otherwise Message.CREATOR rebuilds the object from the bytes that follow. For example,
         // a caller writing 1 and then a message gets a Message here, while one writing 0 gets
         // null, and the next read starts straight after the flag.
         Message _result4 = this.sendMessage(0 != data.readInt()?(Message)Message.CREATOR.createFromParcel(data):null);
         reply.writeNoException();
         // Parcelable results mirror the argument encoding: 1 followed by the object, or 0 alone
         // for null.
         if(_result4 != null) {
            reply.writeInt(1);
            // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the object as being
            // written as a return value.
            _result4.writeToParcel(reply, 1);
         } else {
            reply.writeInt(0);
         }

         _result = true;
         break;
      case 10:
         data.enforceInterface("io.rong.imlib.IHandler");
         // The presence flag and Message are consumed before the two strings and the callback,
         // because arguments are evaluated left to right, which matches the order the sender
         // writes them.
         Message _result5 = this.sendMessageToTarget(0 != data.readInt()?(Message)Message.CREATOR.createFromParcel(data):null, data.readString(), data.readString(), ILongSendMessageCallbackStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         if(_result5 != null) {
            reply.writeInt(1);
            _result5.writeToParcel(reply, 1);
         } else {
            reply.writeInt(0);
         }

         _result = true;
         break;
      case 11:
         data.enforceInterface("io.rong.imlib.IHandler");
         Message _result6 = this.sendMessageWithOptions(0 != data.readInt()?(Message)Message.CREATOR.createFromParcel(data):null, ILongCallbackStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         if(_result6 != null) {
            reply.writeInt(1);
            _result6.writeToParcel(reply, 1);
         } else {
            reply.writeInt(0);
         }

         _result = true;
         break;
      case 12:
         data.enforceInterface("io.rong.imlib.IHandler");
         // writeTypedList writes a count (-1 for a null list) and then each element behind its own
         // presence flag, so an empty list and null stay distinguishable.
         List _result7 = this.getMessages(0 != data.readInt()?(Conversation)Conversation.CREATOR.createFromParcel(data):null, data.readInt());
         reply.writeNoException();
         reply.writeTypedList(_result7);
         _result = true;
         break;
      case 13:
         data.enforceInterface("io.rong.imlib.IHandler");
         // The long sits between the Conversation and the int; reading an int where a long was
         // written would misalign every value after it.
         List _result8 = this.getMessagesBefore(0 != data.readInt()?(Conversation)Conversation.CREATOR.createFromParcel(data):null, data.readLong(), data.readInt());
         reply.writeNoException();
         reply.writeTypedList(_result8);
         _result = true;
         break;
      case 14:
         data.enforceInterface("io.rong.imlib.IHandler");
         // Reading the Conversation into a local first does not change the order: it is still
         // consumed before the long, the int and the callback.
         Conversation _arg9 = 0 != data.readInt()?(Conversation)Conversation.CREATOR.createFromParcel(data):null;
         this.loadConversationMessages(_arg9, data.readLong(), data.readInt(), ResultCallbackStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         _result = true;
         break;
      case 15:
         data.enforceInterface("io.rong.imlib.IHandler");
         List _result10 = this.searchMessages(0 != data.readInt()?(Conversation)Conversation.CREATOR.createFromParcel(data):null, data.readString(), data.readLong(), data.readInt());
         reply.writeNoException();
         reply.writeTypedList(_result10);
         _result = true;
         break;
      case 16:
         data.enforceInterface("io.rong.imlib.IHandler");
         boolean _result11 = this.isAnyIdSet(data.createIntArray());
         reply.writeNoException();
         // Boolean results are written as 1 or 0.
         reply.writeInt(_result11?1:0);
         _result = true;
         break;
      case 17:
         data.enforceInterface("io.rong.imlib.IHandler");
         boolean _result12 = this.isConversationValid(0 != data.readInt()?(Conversation)Conversation.CREATOR.createFromParcel(data):null);
         reply.writeNoException();
         reply.writeInt(_result12?1:0);
         _result = true;
         break;
      case 18:
         data.enforceInterface("io.rong.imlib.IHandler");
         boolean _result13 = this.isConversationTop(0 != data.readInt()?(Conversation)Conversation.CREATOR.createFromParcel(data):null);
         reply.writeNoException();
         reply.writeInt(_result13?1:0);
         _result = true;
         break;
      case 19:
         data.enforceInterface("io.rong.imlib.IHandler");
         boolean _result14 = this.isTargetSet(data.readInt(), data.readString());
         reply.writeNoException();
         reply.writeInt(_result14?1:0);
         _result = true;
         break;
      case 20:
         data.enforceInterface("io.rong.imlib.IHandler");
         boolean _result15 = this.isSameState(data.readInt(), data.readInt());
         reply.writeNoException();
         reply.writeInt(_result15?1:0);
         _result = true;
         break;
      case 21:
         data.enforceInterface("io.rong.imlib.IHandler");
         boolean _result16 = this.isStateSet(data.readInt(), data.readInt());
         reply.writeNoException();
         reply.writeInt(_result16?1:0);
         _result = true;
         break;
      case 22:
         data.enforceInterface("io.rong.imlib.IHandler");
         List _result17 = this.getConversationList();
         reply.writeNoException();
         reply.writeTypedList(_result17);
         _result = true;
         break;
      case 23:
         data.enforceInterface("io.rong.imlib.IHandler");
         List _result18 = this.getConversationsByIds(data.createIntArray());
         reply.writeNoException();
         reply.writeTypedList(_result18);
         _result = true;
         break;
      case 24:
         data.enforceInterface("io.rong.imlib.IHandler");
         // getConversation may return null; the 0 flag then tells the reader there is no
         // Conversation to rebuild.
         Conversation _result19 = this.getConversation(data.readInt(), data.readString());
         reply.writeNoException();
         if(_result19 != null) {
            reply.writeInt(1);
            _result19.writeToParcel(reply, 1);
         } else {
            reply.writeInt(0);
         }

         _result = true;
         break;
      case 25:
         data.enforceInterface("io.rong.imlib.IHandler");
         boolean _result20 = this.isTargetEnabled(data.readInt(), data.readString());
         reply.writeNoException();
         reply.writeInt(_result20?1:0);
         _result = true;
         break;
      case 26:
         data.enforceInterface("io.rong.imlib.IHandler");
         Conversation _arg19 = 0 != data.readInt()?(Conversation)Conversation.CREATOR.createFromParcel(data):null;
         _arg3 = data.readString();
         boolean _result21 = this.isConversationMatch(_arg19, _arg3);
         reply.writeNoException();
         reply.writeInt(_result21?1:0);
         _result = true;
         break;
      case 27:
         data.enforceInterface("io.rong.imlib.IHandler");
         Conversation _arg20 = 0 != data.readInt()?(Conversation)Conversation.CREATOR.createFromParcel(data):null;
         String _result22 = this.getConversationName(_arg20);
         reply.writeNoException();
         // writeString accepts null, so a null name is carried through to the reader rather than
         // failing here.
         reply.writeString(_result22);
         _result = true;
         break;
      case 28:
         data.enforceInterface("io.rong.imlib.IHandler");
         boolean _result23 = this.isConversationHidden(0 != data.readInt()?(Conversation)Conversation.CREATOR.createFromParcel(data):null);
         reply.writeNoException();
         reply.writeInt(_result23?1:0);
         _result = true;
         break;
      case 29:
         data.enforceInterface("io.rong.imlib.IHandler");
         // Like codes 30 and 65 to 72, this reads the int type before the string targetId.
         this.setOption(data.readInt(), data.readString(), ILongCallbackStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         _result = true;
         break;
      case 30:
         data.enforceInterface("io.rong.imlib.IHandler");
         this.setOptionInt(data.readInt(), data.readString(), data.readInt(), ILongCallbackStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         _result = true;
         break;
      case 31:
         data.enforceInterface("io.rong.imlib.IHandler");
         // The third int becomes the boolean argument, and the boolean result goes back as 1 or 0.
         boolean _result24 = this.setFlag(data.readInt(), data.readString(), 0 != data.readInt());
         reply.writeNoException();
         reply.writeInt(_result24?1:0);
         _result = true;
         break;
      case 32:
         data.enforceInterface("io.rong.imlib.IHandler");
         int _result25 = this.getConversationState(0 != data.readInt()?(Conversation)Conversation.CREATOR.createFromParcel(data):null);
         reply.writeNoException();
         reply.writeInt(_result25);
         _result = true;
         break;
      case 33:
         data.enforceInterface("io.rong.imlib.IHandler");
         boolean _result26 = this.isAnyIdEnabled(data.createIntArray());
         reply.writeNoException();
         reply.writeInt(_result26?1:0);
         _result = true;
         break;
      case 34:
         data.enforceInterface("io.rong.imlib.IHandler");
         // Here the string comes before the int, the reverse of the target-scoped calls, so a
         // sender must not reuse their write order.
         this.requestByCount(data.readString(), data.readInt(), IOperationCallbackStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         _result = true;
         break;
      case 35:
         data.enforceInterface("io.rong.imlib.IHandler");
         this.registerResultCallback(IOperationCallbackStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         _result = true;
         break;
      case 36:
         data.enforceInterface("io.rong.imlib.IHandler");
         this.registerHandler(IStatusCallbackStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         _result = true;
         break;
      case 37:
         data.enforceInterface("io.rong.imlib.IHandler");
         this.requestWithListener(data.readString(), ResultCallbackStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         _result = true;
         break;
      case 38:
         data.enforceInterface("io.rong.imlib.IHandler");
         this.requestByPair(data.readString(), data.readString(), IOperationCallbackStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         _result = true;
         break;
      case 39:
         data.enforceInterface("io.rong.imlib.IHandler");
         // createStringArrayList returns null when the written count is negative, so
         // requestForList can receive a null list as well as an empty one.
         this.requestForList(data.readString(), data.createStringArrayList(), ResultCallbackStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         _result = true;
         break;
      case 40:
         data.enforceInterface("io.rong.imlib.IHandler");
         this.requestForListResult(data.readString(), data.createStringArrayList(), IOperationCallbackStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         _result = true;
         break;
      case 41:
         data.enforceInterface("io.rong.imlib.IHandler");
         this.removeByPair(data.readString(), data.readString(), IOperationCallbackStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         _result = true;
         break;
      case 42:
         data.enforceInterface("io.rong.imlib.IHandler");
         this.requestWithResult(data.readString(), IOperationCallbackStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         _result = true;
         break;
      case 43:
         data.enforceInterface("io.rong.imlib.IHandler");
         // createTypedArrayList rebuilds each element with Group.CREATOR; an element written with
         // a 0 presence flag comes back as a null entry inside the list.
         this.syncGroups(data.createTypedArrayList(Group.CREATOR), IOperationCallbackStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         _result = true;
         break;
      case 44:
         data.enforceInterface("io.rong.imlib.IHandler");
         this.updateByPair(data.readString(), data.readString(), IOperationCallbackStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         _result = true;
         break;
      case 45:
         data.enforceInterface("io.rong.imlib.IHandler");
         this.removeByKey(data.readString(), IOperationCallbackStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         _result = true;
         break;
      case 46:
         data.enforceInterface("io.rong.imlib.IHandler");
         this.removeByCount(data.readString(), data.readInt(), IOperationCallbackStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         _result = true;
         break;
      case 47:
         data.enforceInterface("io.rong.imlib.IHandler");
         this.updateByKey(data.readString(), IOperationCallbackStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         _result = true;
         break;
      case 48:
         data.enforceInterface("io.rong.imlib.IHandler");
         // Two ints follow the string, type then flag; swapping them on either side cannot be
         // detected here and silently changes their meaning.
         this.loadPage(data.readString(), data.readInt(), data.readInt(), ResultCallbackStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         _result = true;
         break;
      case 49:
         data.enforceInterface("io.rong.imlib.IHandler");
         // The boolean is the third value, decoded from an int that comes after the type int.
         this.requestByCountFlag(data.readString(), data.readInt(), 0 != data.readInt(), IOperationCallbackStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         _result = true;
         break;
      case 50:
         data.enforceInterface("io.rong.imlib.IHandler");
         this.loadPageWithCallback(data.readString(), data.readInt(), ResultCallbackStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         _result = true;
         break;
      case 51:
         data.enforceInterface("io.rong.imlib.IHandler");
         this.registerListener(ResultCallbackStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         _result = true;
         break;
      case 52:
         data.enforceInterface("io.rong.imlib.IHandler");
         boolean _result27 = this.isKeyPresent(data.readString());
         reply.writeNoException();
         reply.writeInt(_result27?1:0);
         _result = true;
         break;
      case 53:
         data.enforceInterface("io.rong.imlib.IHandler");
         Conversation _arg18 = 0 != data.readInt()?(Conversation)Conversation.CREATOR.createFromParcel(data):null;
         this.setConversationListener(_arg18, data.readString(), UploadCallbackStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         _result = true;
         break;
      case 54:
         data.enforceInterface("io.rong.imlib.IHandler");
         Conversation _arg17 = 0 != data.readInt()?(Conversation)Conversation.CREATOR.createFromParcel(data):null;
         // The int type is read before the keyword string, and the callback binder comes last
         // because it was written last.
         this.setConversationOption(_arg17, data.readInt(), data.readString(), DownloadMediaCallbackStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         _result = true;
         break;
      case 55:
         data.enforceInterface("io.rong.imlib.IHandler");
         long _result28 = this.getLastTime();
         reply.writeNoException();
         reply.writeLong(_result28);
         _result = true;
         break;
      case 56:
         data.enforceInterface("io.rong.imlib.IHandler");
         this.updateByCount(data.readString(), data.readInt(), IOperationCallbackStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         _result = true;
         break;
      case 57:
         data.enforceInterface("io.rong.imlib.IHandler");
         this.deleteByKey(data.readString(), IOperationCallbackStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         _result = true;
         break;
      case 58:
         data.enforceInterface("io.rong.imlib.IHandler");
         this.deleteWithResult(data.readString(), IOperationCallbackStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         _result = true;
         break;
      case 59:
         data.enforceInterface("io.rong.imlib.IHandler");
         Conversation _arg16 = 0 != data.readInt()?(Conversation)Conversation.CREATOR.createFromParcel(data):null;
         String _result29 = this.getConversationTitle(_arg16);
         reply.writeNoException();
         reply.writeString(_result29);
         _result = true;
         break;
      case 60:
         data.enforceInterface("io.rong.imlib.IHandler");
         Conversation _arg15 = 0 != data.readInt()?(Conversation)Conversation.CREATOR.createFromParcel(data):null;
         String _arg1 = data.readString();
         boolean _result30 = this.isConversationTagged(_arg15, _arg1);
         reply.writeNoException();
         reply.writeInt(_result30?1:0);
         _result = true;
         break;
      case 61:
         data.enforceInterface("io.rong.imlib.IHandler");
         Conversation _arg14 = 0 != data.readInt()?(Conversation)Conversation.CREATOR.createFromParcel(data):null;
         boolean _result31 = this.isConversationMuted(_arg14);
         reply.writeNoException();
         reply.writeInt(_result31?1:0);
         _result = true;
         break;
      case 62:
         data.enforceInterface("io.rong.imlib.IHandler");
         this.registerObserver(StringCallbackStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         _result = true;
         break;
      case 63:
         data.enforceInterface("io.rong.imlib.IHandler");
         this.requestWithIntCallback(data.readString(), IIntegerCallbackStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         _result = true;
         break;
      case 64:
         data.enforceInterface("io.rong.imlib.IHandler");
         UserData _arg13;
         // This uses the same presence-flag encoding as the other Parcelables, written out as an
         // if-else.
         if(0 != data.readInt()) {
            _arg13 = (UserData)UserData.CREATOR.createFromParcel(data);
         } else {
            _arg13 = null;
         }

         this.updateUserData((UserData)_arg13, IOperationCallbackStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         _result = true;
         break;
      case 65:
         data.enforceInterface("io.rong.imlib.IHandler");
         int _result32 = this.getTargetValue(data.readInt(), data.readString());
         reply.writeNoException();
         reply.writeInt(_result32);
         _result = true;
         break;
      case 66:
         data.enforceInterface("io.rong.imlib.IHandler");
         int _result33 = this.getTargetFlag(data.readInt(), data.readString());
         reply.writeNoException();
         reply.writeInt(_result33);
         _result = true;
         break;
      case 67:
         data.enforceInterface("io.rong.imlib.IHandler");
         int _result34 = this.getTargetCount(data.readInt(), data.readString());
         reply.writeNoException();
         reply.writeInt(_result34);
         _result = true;
         break;
      case 68:
         data.enforceInterface("io.rong.imlib.IHandler");
         this.resetTarget(data.readInt(), data.readString());
         reply.writeNoException();
         _result = true;
         break;
      case 69:
         data.enforceInterface("io.rong.imlib.IHandler");
         List _result35 = this.getTargetList(data.readInt(), data.readString());
         reply.writeNoException();
         // writeStringList writes a count (-1 for null) and then each string, so the reader can
         // tell a null list from an empty one.
         reply.writeStringList(_result35);
         _result = true;
         break;
      case 70:
         data.enforceInterface("io.rong.imlib.IHandler");
         this.setListener(data.readInt(), data.readString(), RealTimeLocationListenerStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         _result = true;
         break;
      case 71:
         data.enforceInterface("io.rong.imlib.IHandler");
         int _result36 = this.getTargetSize(data.readInt(), data.readString());
         reply.writeNoException();
         reply.writeInt(_result36);
         _result = true;
         break;
      case 72:
         data.enforceInterface("io.rong.imlib.IHandler");
         // The two doubles are read in order, value then extra, each as a full double.
         this.setLocation(data.readInt(), data.readString(), data.readDouble(), data.readDouble());
         reply.writeNoException();
         _result = true;
         break;
      // There is no enforceInterface or writeNoException here: the reply holds only the descriptor
      // string, so a caller can learn which interface this binder serves without first knowing it.
      case 1598968902:
         // Interface transaction: reply with the descriptor.
         reply.writeString("io.rong.imlib.IHandler");
         _result = true;
         break;
      default:
         // Codes outside the switch fall to Binder.onTransact, which handles the platform's own
         // codes and returns false for any it does not know.
         _result = super.onTransact(code, data, reply, flags);
      }

      return _result;
   }
}
