package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;

import one.mixin.android.ui.tip.TipType;
import one.mixin.android.ui.wallet.NetworkFee;
import one.mixin.android.vo.User;
import one.mixin.android.vo.safe.TokenItem;

public final class ParcelCreator2 implements Parcelable.Creator {
    public final byte type;

    public ParcelCreator2(byte type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                IntArrayParcel intArrayParcel = new IntArrayParcel();
                intArrayParcel.first = parcel.readInt();
                intArrayParcel.second = parcel.readInt();
                boolean flag = true;
                if (parcel.readInt() != 1) {
                    flag = false;
                }
                intArrayParcel.flag = flag;
                int length = parcel.readInt();
                if (length > 0) {
                    int[] values = new int[length];
                    intArrayParcel.values = values;
                    parcel.readIntArray(values);
                }
                return intArrayParcel;
            }
            case 1: {
                RangeParcel rangeParcel = new RangeParcel();
                rangeParcel.first = parcel.readInt();
                rangeParcel.second = parcel.readInt();
                rangeParcel.countA = parcel.readInt();
                int countA = rangeParcel.countA;
                if (countA > 0) {
                    int[] valuesA = new int[countA];
                    rangeParcel.valuesA = valuesA;
                    parcel.readIntArray(valuesA);
                }
                rangeParcel.countB = parcel.readInt();
                int countB = rangeParcel.countB;
                if (countB > 0) {
                    int[] valuesB = new int[countB];
                    rangeParcel.valuesB = valuesB;
                    parcel.readIntArray(valuesB);
                }
                rangeParcel.flagA = parcel.readInt() == 1;
                rangeParcel.flagB = parcel.readInt() == 1;
                rangeParcel.flagC = parcel.readInt() == 1;
                rangeParcel.entries = parcel.readArrayList(IntArrayParcel.class.getClassLoader());
                return rangeParcel;
            }
            case 2:
                return new ParcelConstructed(parcel);
            case 3:
                return new TimingSnapshot(parcel.readLong(), parcel.readLong());
            case 4: {
                TipType tipType = TipType.CREATOR.createFromParcel(parcel);
                String firstString = parcel.readString();
                TipExtra tipExtra = (TipExtra) parcel.readParcelable(TipBundle.class.getClassLoader());
                String secondString = parcel.readString();
                String thirdString = parcel.readString();
                FailedSignersInfo failedSignersInfo;
                if (parcel.readInt() == 0) {
                    failedSignersInfo = null;
                } else {
                    failedSignersInfo = FailedSignersInfo.CREATOR.createFromParcel(parcel);
                }
                return new TipBundle(tipType, firstString, tipExtra, secondString, thirdString, failedSignersInfo);
            }
            case 5: {
                int count = parcel.readInt();
                if (parcel.readInt() != 0) {
                    int size = parcel.readInt();
                    ArrayList items = new ArrayList(size);
                    for (int index = 0; index != size; index++) {
                        items.add(TipItem.CREATOR.createFromParcel(parcel));
                    }
                    return new FailedSignersInfo(count, items);
                }
                return new FailedSignersInfo(count, null);
            }
            case 6:
                return TipType.valueOf(parcel.readString());
            case 7:
                return new Trace(parcel, false);
            case 8: {
                User user = User.CREATOR.createFromParcel(parcel);
                ParcelPayload2 payload = ParcelPayload2.CREATOR.createFromParcel(parcel);
                String firstString = parcel.readString();
                String secondString = parcel.readString();
                String thirdString = parcel.readString();
                String fourthString = parcel.readString();
                String fifthString = parcel.readString();
                ExtraPayload extraPayload;
                if (parcel.readInt() == 0) {
                    extraPayload = null;
                } else {
                    extraPayload = ExtraPayload.CREATOR.createFromParcel(parcel);
                }
                return new ShareRecord(user, payload, firstString, secondString, thirdString, fourthString, fifthString, extraPayload, parcel.readString());
            }
            case 9: {
                int userCount = parcel.readInt();
                ArrayList users = new ArrayList(userCount);
                for (int index = 0; index != userCount; index++) {
                    users.add(User.CREATOR.createFromParcel(parcel));
                }
                byte flagByte = parcel.readByte();
                String firstString = parcel.readString();
                TokenItem tokenItem;
                if (parcel.readInt() == 0) {
                    tokenItem = null;
                } else {
                    tokenItem = TokenItem.CREATOR.createFromParcel(parcel);
                }
                String secondString = parcel.readString();
                String thirdString = parcel.readString();
                String fourthString = parcel.readString();
                ExtraPayload extraPayload;
                if (parcel.readInt() == 0) {
                    extraPayload = null;
                } else {
                    extraPayload = ExtraPayload.CREATOR.createFromParcel(parcel);
                }
                String fifthString = parcel.readString();
                String sixthString = parcel.readString();
                String seventhString = parcel.readString();
                String eighthString = parcel.readString();
                String ninthString = parcel.readString();
                return new one.mixin.android.ui.common.biometric.BiometricPayload(users, flagByte, firstString, tokenItem, secondString, thirdString, fourthString, extraPayload, fifthString, sixthString, seventhString, eighthString, ninthString);
            }
            case 10:
                return new CircleHandle();
            case 11:
                parcel.readInt();
                return TryConnectingState.INSTANCE;
            case 12:
                return new PairWithBytes((ParcelableRef) parcel.readParcelable(ParcelableRef.class.getClassLoader()), (ParcelableRef) parcel.readParcelable(ParcelableRef.class.getClassLoader()), parcel.createByteArray());
            case 13: {
                Uri parsedUri = Uri.parse(parcel.readString());
                boolean flag = true;
                if (parcel.readInt() != 1) {
                    flag = false;
                }
                return new BitmapCache2(parsedUri, flag, parcel.readInt(), parcel.readInt(), parcel.readFloat());
            }
            case 14:
                return new VideoEditedInfo(parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt() != 0);
            case 15: {
                String firstString = parcel.readString();
                String secondString = parcel.readString();
                String thirdString = parcel.readString();
                String fourthString = parcel.readString();
                String fifthString = parcel.readString();
                ParcelPayload2 payload = ParcelPayload2.CREATOR.createFromParcel(parcel);
                String sixthString = parcel.readString();
                String seventhString = parcel.readString();
                String eighthString = parcel.readString();
                String ninthString = parcel.readString();
                String tenthString = parcel.readString();
                ExtraPayload extraPayload;
                if (parcel.readInt() == 0) {
                    extraPayload = null;
                } else {
                    extraPayload = ExtraPayload.CREATOR.createFromParcel(parcel);
                }
                return new ParcelPayload(firstString, secondString, thirdString, fourthString, fifthString, payload, sixthString, seventhString, eighthString, ninthString, tenthString, extraPayload);
            }
            case 16: {
                ItemModel itemModel = ItemModel.CREATOR.createFromParcel(parcel);
                NetworkFee networkFee;
                if (parcel.readInt() == 0) {
                    networkFee = null;
                } else {
                    networkFee = NetworkFee.CREATOR.createFromParcel(parcel);
                }
                String firstString = parcel.readString();
                String secondString = parcel.readString();
                TokenItem tokenItem;
                if (parcel.readInt() == 0) {
                    tokenItem = null;
                } else {
                    tokenItem = TokenItem.CREATOR.createFromParcel(parcel);
                }
                String thirdString = parcel.readString();
                String fourthString = parcel.readString();
                String fifthString = parcel.readString();
                ExtraPayload extraPayload;
                if (parcel.readInt() == 0) {
                    extraPayload = null;
                } else {
                    extraPayload = ExtraPayload.CREATOR.createFromParcel(parcel);
                }
                boolean firstFlag = parcel.readInt() != 0;
                boolean secondFlag = parcel.readInt() != 0;
                boolean thirdFlag = parcel.readInt() != 0;
                Boolean optionalFlag;
                if (parcel.readInt() != 0) {
                    boolean flagValue;
                    if (parcel.readInt() != 0) {
                        flagValue = true;
                    } else {
                        flagValue = false;
                    }
                    optionalFlag = Boolean.valueOf(flagValue);
                } else {
                    optionalFlag = null;
                }
                return new one.mixin.android.ui.common.biometric.BiometricDetail(itemModel, networkFee, firstString, secondString, tokenItem, thirdString, fourthString, fifthString, extraPayload, firstFlag, secondFlag, thirdFlag, optionalFlag);
            }
            case 17: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int count = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            count = SafeParcelReader.readInt(parcel, header);
                        }
                    } else {
                        flag = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new FlagCount(flag, count);
            }
            case 18: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int firstInt = 0;
                ArrayList items = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            items = SafeParcelReader.createTypedList(parcel, header, BatchItem.CREATOR);
                        }
                    } else {
                        firstInt = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ParcelableItemList(firstInt, items);
            }
            case 19: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != '\u0001') {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new PendingIntentParcel(pendingIntent);
            }
            case 20: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int firstInt = 0;
                int secondInt = 0;
                Intent intent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            } else {
                                intent = (Intent) SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                            }
                        } else {
                            secondInt = SafeParcelReader.readInt(parcel, header);
                        }
                    } else {
                        firstInt = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new IntentPayload(firstInt, secondInt, intent);
            }
            case 21: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long time = 0;
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                String fourthString = null;
                Uri uri = null;
                String fifthString = null;
                String sixthString = null;
                ArrayList scopes = null;
                String seventhString = null;
                String eighthString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            firstString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            secondString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            thirdString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            fourthString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            uri = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            fifthString = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\b':
                            time = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '\t':
                            sixthString = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\n':
                            scopes = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 11:
                            seventhString = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\f':
                            eighthString = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new GoogleSignInAccount(firstString, secondString, thirdString, fourthString, uri, fifthString, time, sixthString, scopes, seventhString, eighthString);
            }
            case 22: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String text = null;
                long longValue = 0;
                int firstInt = 0;
                int secondInt = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    if (fieldId != '\u0005') {
                                        SafeParcelReader.skipUnknownField(parcel, header);
                                    } else {
                                        flag = SafeParcelReader.readBoolean(parcel, header);
                                    }
                                } else {
                                    secondInt = SafeParcelReader.readInt(parcel, header);
                                }
                            } else {
                                longValue = SafeParcelReader.readLong(parcel, header);
                            }
                        } else {
                            text = SafeParcelReader.createString(parcel, header);
                        }
                    } else {
                        firstInt = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ParcelableResult(firstInt, secondInt, longValue, text, flag);
            }
            case 23: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int firstInt = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            flag = SafeParcelReader.readBoolean(parcel, header);
                        }
                    } else {
                        firstInt = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new StatusParcelable(firstInt, flag);
            }
            case 24: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                ArrayList versions = null;
                String firstString = null;
                String secondString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    SafeParcelReader.skipUnknownField(parcel, header);
                                } else {
                                    secondString = SafeParcelReader.createString(parcel, header);
                                }
                            } else {
                                firstString = SafeParcelReader.createString(parcel, header);
                            }
                        } else {
                            flag = SafeParcelReader.readBoolean(parcel, header);
                        }
                    } else {
                        versions = SafeParcelReader.createTypedList(parcel, header, AppVersion.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ListPayload(versions, flag, firstString, secondString);
            }
            case 25: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String name = null;
                ArrayList<String> strings = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            name = SafeParcelReader.createString(parcel, header);
                        }
                    } else {
                        int size = SafeParcelReader.readSize(parcel, header);
                        int dataPosition = parcel.dataPosition();
                        if (size != 0) {
                            strings = parcel.createStringArrayList();
                            parcel.setDataPosition(dataPosition + size);
                        } else {
                            strings = null;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new NamedList(name, strings);
            }
            case 26: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                PayloadHolder payloadHolder = null;
                int firstInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            payloadHolder = (PayloadHolder) SafeParcelReader.createParcelable(parcel, header, PayloadHolder.CREATOR);
                        }
                    } else {
                        firstInt = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ParcelableWrapper(firstInt, payloadHolder);
            }
            case 27: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int firstInt = 0;
                StatusInfo statusInfo = null;
                PayloadDetails payloadDetails = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            } else {
                                payloadDetails = (PayloadDetails) SafeParcelReader.createParcelable(parcel, header, PayloadDetails.CREATOR);
                            }
                        } else {
                            statusInfo = (StatusInfo) SafeParcelReader.createParcelable(parcel, header, StatusInfo.CREATOR);
                        }
                    } else {
                        firstInt = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ComposedPayload(firstInt, statusInfo, payloadDetails);
            }
            case 28: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                long firstLong = 0;
                long secondLong = 0;
                String firstString = null;
                String secondString = null;
                int fourthInt = 0;
                int fifthInt = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            secondInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            thirdInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            firstLong = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 5:
                            secondLong = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 6:
                            firstString = SafeParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            secondString = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\b':
                            fourthInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\t':
                            fifthInt = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new BatchItem(firstInt, secondInt, thirdInt, firstLong, secondLong, firstString, secondString, fourthInt, fifthInt);
            }
            default: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int firstInt = 0;
                Account account = null;
                int secondInt = 0;
                GoogleSignInAccount googleSignInAccount = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    SafeParcelReader.skipUnknownField(parcel, header);
                                } else {
                                    googleSignInAccount = (GoogleSignInAccount) SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                                }
                            } else {
                                secondInt = SafeParcelReader.readInt(parcel, header);
                            }
                        } else {
                            account = (Account) SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                        }
                    } else {
                        firstInt = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new PayloadHolder(firstInt, account, secondInt, googleSignInAccount);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new IntArrayParcel[size];
            case 1:
                return new RangeParcel[size];
            case 2:
                return new ParcelConstructed[size];
            case 3:
                return new TimingSnapshot[size];
            case 4:
                return new TipBundle[size];
            case 5:
                return new FailedSignersInfo[size];
            case 6:
                return new TipType[size];
            case 7:
                return new Trace[size];
            case 8:
                return new ShareRecord[size];
            case 9:
                return new one.mixin.android.ui.common.biometric.BiometricPayload[size];
            case 10:
                return new CircleHandle[size];
            case 11:
                return new TryConnectingState[size];
            case 12:
                return new PairWithBytes[size];
            case 13:
                return new BitmapCache2[size];
            case 14:
                return new VideoEditedInfo[size];
            case 15:
                return new ParcelPayload[size];
            case 16:
                return new one.mixin.android.ui.common.biometric.BiometricDetail[size];
            case 17:
                return new FlagCount[size];
            case 18:
                return new ParcelableItemList[size];
            case 19:
                return new PendingIntentParcel[size];
            case 20:
                return new IntentPayload[size];
            case 21:
                return new GoogleSignInAccount[size];
            case 22:
                return new ParcelableResult[size];
            case 23:
                return new StatusParcelable[size];
            case 24:
                return new ListPayload[size];
            case 25:
                return new NamedList[size];
            case 26:
                return new ParcelableWrapper[size];
            case 27:
                return new ComposedPayload[size];
            case 28:
                return new BatchItem[size];
            default:
                return new PayloadHolder[size];
        }
    }
}
