/*
 * Client-side Binder proxy for a remote measurement service. Each method fills a request Parcel
 * from obtainRequestParcel with its arguments in a fixed order and sends it under a numeric
 * transaction code. Methods without a result use transactOneway and read nothing back. Methods
 * with a result use transactCheckedAlt, read the reply Parcel and recycle it before returning.
 * Write order and codes must match the service side exactly, because a Parcel carries no field
 * names.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends RemoteServiceProxy implements MeasurementService {
    /**
     * The consent state is the only argument; it is sent one-way with code 6, so the caller gets
     * no confirmation.
     */
    @Override // unnamed.MeasurementService
    public final void resetData(ConsentState consentState) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelHelper.writeTyped(obtainRequestParcel, consentState);
        transactOneway(obtainRequestParcel, 6);
    }

    /**
     * Same shape as resetData but under code 26; the code alone tells the service which action to
     * run.
     */
    @Override // unnamed.MeasurementService
    public final void setConsentDefaults(ConsentState consentState) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelHelper.writeTyped(obtainRequestParcel, consentState);
        transactOneway(obtainRequestParcel, 26);
    }

    /**
     * The consent state goes first and the trigger registration second; swapping them would make
     * the service misread both.
     */
    @Override // unnamed.MeasurementService
    public final void registerTrigger(ConsentState consentState, TriggerRegistration triggerRegistration) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelHelper.writeTyped(obtainRequestParcel, consentState);
        ParcelHelper.writeTyped(obtainRequestParcel, triggerRegistration);
        transactOneway(obtainRequestParcel, 30);
    }

    /**
     * Here the property comes before the consent state, the reverse of registerTrigger.
     */
    @Override // unnamed.MeasurementService
    public final void addConditionalProperty(ConditionalPropertyParcel conditionalPropertyParcel, ConsentState consentState) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelHelper.writeTyped(obtainRequestParcel, conditionalPropertyParcel);
        ParcelHelper.writeTyped(obtainRequestParcel, consentState);
        transactOneway(obtainRequestParcel, 12);
    }

    /**
     * The callback is written with writeBinder, unlike the typed values before it, and is the last
     * item in the parcel.
     */
    @Override // unnamed.MeasurementService
    public final void logEventWithCallback(ConsentState consentState, Bundle bundle, EventCallback eventCallback) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelHelper.writeTyped(obtainRequestParcel, consentState);
        ParcelHelper.writeTyped(obtainRequestParcel, bundle);
        ParcelHelper.writeBinder(obtainRequestParcel, eventCallback);
        transactOneway(obtainRequestParcel, 31);
    }

    /**
     * Waits for the reply to code 21 and reads one AppInstanceIdResult from it through its
     * CREATOR; the reply parcel is recycled after reading.
     */
    @Override // unnamed.MeasurementService
    public final AppInstanceIdResult generateAppInstanceId(ConsentState consentState) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelHelper.writeTyped(obtainRequestParcel, consentState);
        Parcel transactCheckedAlt = transactCheckedAlt(obtainRequestParcel, 21);
        AppInstanceIdResult appInstanceIdResult = (AppInstanceIdResult) ParcelHelper.readTyped(transactCheckedAlt, AppInstanceIdResult.CREATOR);
        transactCheckedAlt.recycle();
        return appInstanceIdResult;
    }

    /**
     * The event goes first and the consent state second, sent one-way under code 2.
     */
    @Override // unnamed.MeasurementService
    public final void logEvent(EventParcel eventParcel, ConsentState consentState) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelHelper.writeTyped(obtainRequestParcel, eventParcel);
        ParcelHelper.writeTyped(obtainRequestParcel, consentState);
        transactOneway(obtainRequestParcel, 2);
    }

    /**
     * Consent-only one-way call with code 4.
     */
    @Override // unnamed.MeasurementService
    public final void initializeOnce(ConsentState consentState) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelHelper.writeTyped(obtainRequestParcel, consentState);
        transactOneway(obtainRequestParcel, 4);
    }

    /**
     * Writes the consent state, the request, then the callback binder, mirroring
     * logEventWithCallback's layout under code 29.
     */
    @Override // unnamed.MeasurementService
    public final void retrieveDataWithCallback(ConsentState consentState, RetrieveDataRequest retrieveDataRequest, RetrievalCallback retrievalCallback) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelHelper.writeTyped(obtainRequestParcel, consentState);
        ParcelHelper.writeTyped(obtainRequestParcel, retrieveDataRequest);
        ParcelHelper.writeBinder(obtainRequestParcel, retrievalCallback);
        transactOneway(obtainRequestParcel, 29);
    }

    /**
     * Only the consent state is written; no duration value is part of the parcel.
     */
    @Override // unnamed.MeasurementService
    public final void setMinimumSessionDuration(ConsentState consentState) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelHelper.writeTyped(obtainRequestParcel, consentState);
        transactOneway(obtainRequestParcel, 20);
    }

    /**
     * The bundle precedes the consent state; code 19.
     */
    @Override // unnamed.MeasurementService
    public final void setDefaultEventParameters(Bundle bundle, ConsentState consentState) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelHelper.writeTyped(obtainRequestParcel, bundle);
        ParcelHelper.writeTyped(obtainRequestParcel, consentState);
        transactOneway(obtainRequestParcel, 19);
    }

    /**
     * Writes the two strings in argument order, then the consent state, and reads a typed list of
     * ConditionalPropertyParcel from the reply to code 16; the result can be null when the reply
     * holds a null list.
     */
    @Override // unnamed.MeasurementService
    public final List getConditionalUserProperties(String first, String second, ConsentState consentState) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeString(first);
        obtainRequestParcel.writeString(second);
        ParcelHelper.writeTyped(obtainRequestParcel, consentState);
        Parcel transactCheckedAlt = transactCheckedAlt(obtainRequestParcel, 16);
        ArrayList<ConditionalPropertyParcel> createTypedArrayList = transactCheckedAlt.createTypedArrayList(ConditionalPropertyParcel.CREATOR);
        transactCheckedAlt.recycle();
        return createTypedArrayList;
    }

    /**
     * The session data request goes first, then the consent state, sent one-way with code 1.
     */
    @Override // unnamed.MeasurementService
    public final void storeEvent(SessionDataRequest sessionDataRequest, ConsentState consentState) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelHelper.writeTyped(obtainRequestParcel, sessionDataRequest);
        ParcelHelper.writeTyped(obtainRequestParcel, consentState);
        transactOneway(obtainRequestParcel, 1);
    }

    /**
     * Consent-only like initializeOnce, but under code 18.
     */
    @Override // unnamed.MeasurementService
    public final void initialize(ConsentState consentState) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelHelper.writeTyped(obtainRequestParcel, consentState);
        transactOneway(obtainRequestParcel, 18);
    }

    /**
     * The request is written before the name, the reverse of the parameter order. The reply to
     * code 9 is read as a byte array, which Parcel returns as null when the service wrote none.
     */
    @Override // unnamed.MeasurementService
    public final byte[] getSessionData(String name, SessionDataRequest sessionDataRequest) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelHelper.writeTyped(obtainRequestParcel, sessionDataRequest);
        obtainRequestParcel.writeString(name);
        Parcel transactCheckedAlt = transactCheckedAlt(obtainRequestParcel, 9);
        byte[] createByteArray = transactCheckedAlt.createByteArray();
        transactCheckedAlt.recycle();
        return createByteArray;
    }

    /**
     * Another consent-only one-way call, under code 27; it differs from resetData only in the
     * code.
     */
    @Override // unnamed.MeasurementService
    public final void resetAnalyticsData(ConsentState consentState) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelHelper.writeTyped(obtainRequestParcel, consentState);
        transactOneway(obtainRequestParcel, 27);
    }

    /**
     * Reads a single string from the reply to code 11; it is null if the service wrote a null
     * string.
     */
    @Override // unnamed.MeasurementService
    public final String getAppInstanceId(ConsentState consentState) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelHelper.writeTyped(obtainRequestParcel, consentState);
        Parcel transactCheckedAlt = transactCheckedAlt(obtainRequestParcel, 11);
        String readString = transactCheckedAlt.readString();
        transactCheckedAlt.recycle();
        return readString;
    }

    /**
     * The long is written first even though it is the last parameter, followed by the three
     * strings in order; no consent state is sent.
     */
    @Override // unnamed.MeasurementService
    public final void setUserPropertyValue(String first, String second, String third, long value) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeLong(value);
        obtainRequestParcel.writeString(first);
        obtainRequestParcel.writeString(second);
        obtainRequestParcel.writeString(third);
        transactOneway(obtainRequestParcel, 10);
    }

    /**
     * Consent-only one-way call, code 25.
     */
    @Override // unnamed.MeasurementService
    public final void setSessionConsent(ConsentState consentState) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelHelper.writeTyped(obtainRequestParcel, consentState);
        transactOneway(obtainRequestParcel, 25);
    }

    /**
     * The boolean travels as an int, 1 for true and 0 for false, between the strings and the
     * consent state; the reply to code 14 is read as a list of EventParcel.
     */
    @Override // unnamed.MeasurementService
    public final List getUserProperties(String first, String second, boolean flag, ConsentState consentState) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeString(first);
        obtainRequestParcel.writeString(second);
        ClassLoader classLoader = ParcelHelper.CLASS_LOADER;
        obtainRequestParcel.writeInt(flag ? 1 : 0);
        ParcelHelper.writeTyped(obtainRequestParcel, consentState);
        Parcel transactCheckedAlt = transactCheckedAlt(obtainRequestParcel, 14);
        ArrayList<EventParcel> createTypedArrayList = transactCheckedAlt.createTypedArrayList(EventParcel.CREATOR);
        transactCheckedAlt.recycle();
        return createTypedArrayList;
    }

    /**
     * Passes the binder and the service's interface descriptor string to the superclass, together
     * with a byte value of 5.
     */
    public MeasurementServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", (byte) 5);
    }
}
