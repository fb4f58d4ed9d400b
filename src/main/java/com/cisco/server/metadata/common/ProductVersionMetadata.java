package com.cisco.server.metadata.common;

/**
 * The product (controller software) versions for which a piece of metadata
 * applies. Entries are chained through nextMetadata: the head entry is the
 * metadata object itself, each further range is added with
 * addVersionMetadata. A null bound means unbounded on that side.
 */
public class ProductVersionMetadata {

    /** First version (inclusive) supporting this metadata, e.g. "4.0.179.0" */
    public String supportedSinceVersion = null;

    /** First version (exclusive) that no longer supports this metadata */
    public String supportedUntilVersion = null;

    /** The next version range of the same metadata, or null */
    public ProductVersionMetadata nextMetadata = null;

    /**
     * Append another version range to the end of this chain. Attributes that the
     * new entry leaves unset are taken from this (head) entry.
     */
    public void addVersionMetadata(ProductVersionMetadata versionMetadata) {
        inheritUnsetValues(versionMetadata);
        ProductVersionMetadata last = this;
        while (last.nextMetadata != null) {
            last = last.nextMetadata;
        }
        last.nextMetadata = versionMetadata;
    }

    /**
     * Copy into the given later range the attributes it did not set itself.
     */
    protected void inheritUnsetValues(ProductVersionMetadata versionMetadata) {
    }
}
