/*
 * Immutable record of one alert: when it happened, which package, its label and a detail text. All
 * three strings are checked for null at construction, so equals, hashCode and toString never meet
 * a null field.
 */
package detector;

import kotlin.jvm.internal.Intrinsics;

public final class Detection {
    public final long timestamp;
    public final String packageName;
    public final String label;
    public final String detail;

    public Detection(long j, String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(str, "packageName");
        Intrinsics.checkNotNullParameter(str2, "label");
        Intrinsics.checkNotNullParameter(str3, "detail");
        this.timestamp = j;
        this.packageName = str;
        this.label = str2;
        this.detail = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Detection)) {
            return false;
        }
        Detection detection = (Detection) obj;
        // Two detections are equal only when the timestamp and all three strings match.
        return this.timestamp == detection.timestamp && Intrinsics.areEqual(this.packageName, detection.packageName) && Intrinsics.areEqual(this.label, detection.label) && Intrinsics.areEqual(this.detail, detection.detail);
    }

    @Override
    public final int hashCode() {
        // Folds the four fields in declaration order with multiplier 31, the same fields equals
        // compares, so equal detections always hash alike.
        return this.detail.hashCode() + ((this.label.hashCode() + ((this.packageName.hashCode() + (Long.hashCode(this.timestamp) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Detection(timestamp=" + this.timestamp + ", packageName=" + this.packageName + ", label=" + this.label + ", detail=" + this.detail + ")";
    }
}
