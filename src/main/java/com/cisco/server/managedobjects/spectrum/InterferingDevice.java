/*
 * Adds display helpers on top of the InterferingDeviceCG fields.
 * SpectrumAnalysisService.mapChannels turns the affected band and the raw channel value into a
 * list of channels. That list can be compacted into a range string or checked for a single
 * channel. A numeric device type can be mapped to a localized label. The two static helpers work
 * without an instance, and InterfererInfoMapper calls getAffectedChannelsString directly with its
 * own list.
 */
package com.cisco.server.managedobjects.spectrum;

import com.cisco.server.services.SpectrumAnalysisService;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.List;

/**
 * This class holds methods to convert the various field types in the InterferingDevice object
 * into strings.
 *
 */
public class InterferingDevice extends InterferingDeviceCG
{
    /**
     * Recomputes the channel list from the band and the raw value on every call, then formats it.
     */
    public String getAffectedChannelsString()
    {
        return getAffectedChannelsString(getAffectedChannelsList());
    }

    public static String getAffectedChannelsString(List<Integer> channels)
    {
        if (channels.isEmpty())
        {
            // This fallback is a literal string, not a localized resource as the device-type
            // labels are.
            return "Unknown";
        }
        return toSmartString(channels);
    }

    /**
     * This methods performs the "smart string" creation. 
     * @param channels A sorted integer list
     */
    private static String toSmartString(List<Integer> channels)
    {
        // result always holds the finished text so far, including a trailing ", " when more items
        // follow. Each item_str is therefore the whole string up to and including the current
        // item.
        String result = "";

        int listSize = channels.size();

        // There is no increment in the header: each branch moves i past the items it consumed,
        // either a whole run or a single channel.
        for (int i = 0; i < listSize; )
        {
            String item_str = null;
            // A range needs at least three consecutive values. Two neighbours such as [1, 2] stay
            // separate and print as "1, 2". The comparisons mix Integer with int, so they unbox
            // and compare values.
            int item_i = channels.get(i);

            // If the next two channels follow this one consecutively,
            // we are in a group.
            if ((i+2) < listSize
                && channels.get(i+1) == item_i+1
                && channels.get(i+2) == item_i+2)
            {
                // Extend the group as far as the channels stay consecutive
                int prev_gr_str = channels.get(i+2);
                // j starts just after the three values already confirmed as consecutive, and the
                // while loop keeps extending while each next value is exactly one more.
                int j = i+3;

                while (j < listSize
                       && channels.get(j) == prev_gr_str+1)
                {
                    prev_gr_str = channels.get(j);
                    j++;
                }
                // Example: for [1, 2, 3, 4, 6], the first pass produces "1..4" and sets i = 4. The
                // second pass adds "6" as a single item, giving "1..4, 6".
                item_str = result + Integer.toString(item_i) + ".." + Integer.toString(prev_gr_str);
                i = j;
            }
            else
            {
                // Not in a group
                item_str = result + Integer.toString(channels.get(i));
                // A single item advances by exactly one position. The next iteration therefore
                // re-tests grouping starting from the following channel.
                i = i+1;
            }

            // Is this item the last one?
            if (i < listSize)
            {
                // More channels to come
                result = item_str + ", ";
            }
            else
            {
                // That was the last channel
                result = item_str;
            }
        }

        // For [36, 40, 44], no run is consecutive, so the result is "36, 40, 44". For [1, 2, 3]
        // the result is "1..3".
        return result;
    }

    public List<Integer> getAffectedChannelsList()
    {          
        // Both the band and the raw value feed the mapping, so the same raw value can yield
        // different channels in different bands.
        return SpectrumAnalysisService.mapChannels(getAffectedBand(), getAffectedChannelsRaw());
    }

    /**
     * Rebuilds the channel list on each call and scans it linearly. Callers testing many channels
     * should fetch getAffectedChannelsList once instead.
     */
    public boolean containsChannel(int channel)
    {
        List<Integer> channelsRaw = getAffectedChannelsList();
        boolean result = false;
        // The !result term stops the scan at the first matching channel.
        for (int i = 0; i < channelsRaw.size() && !result; i++)
        {
            if (channelsRaw.get(i) == channel)
            {
                result = true;
            }
        }
        return result;
    }

    public String getDeviceTypeString()
    {
        return InterferingDevice.mapDeviceTypeToString(deviceType);
    }

    /**
     * Each handled code N reads the resource key "interferingDeviceForm.deviceType.enum.N" with
     * the same N. The handled codes are 1–4, 6–8, 10, 12, 13, 16–35, 256 and 512.
     */
    public static String mapDeviceTypeToString(int deviceType)
    {
        String deviceTypeStr = "";

        switch (deviceType)
        {
            case 1:
                deviceTypeStr =
                    ResourceSupportUtil.getString("managedobj", "interferingDeviceForm.deviceType.enum.1");
                break;

            case 2:
                deviceTypeStr =
                    ResourceSupportUtil.getString("managedobj", "interferingDeviceForm.deviceType.enum.2");
                break;


            case 3:
                deviceTypeStr =
                    ResourceSupportUtil.getString("managedobj", "interferingDeviceForm.deviceType.enum.3");
                break;

            case 4:
                deviceTypeStr =
                    ResourceSupportUtil.getString("managedobj", "interferingDeviceForm.deviceType.enum.4");
                break;

            case 6:
                deviceTypeStr =
                    ResourceSupportUtil.getString("managedobj", "interferingDeviceForm.deviceType.enum.6");
                break;

            case 7:
                deviceTypeStr =
                    ResourceSupportUtil.getString("managedobj", "interferingDeviceForm.deviceType.enum.7");
                break;

            case 8:
                deviceTypeStr =
                    ResourceSupportUtil.getString("managedobj", "interferingDeviceForm.deviceType.enum.8");
                break;

            case 10:
                deviceTypeStr =
                    ResourceSupportUtil.getString("managedobj", "interferingDeviceForm.deviceType.enum.10");
                break;

            case 12:
                deviceTypeStr =
                    ResourceSupportUtil.getString("managedobj", "interferingDeviceForm.deviceType.enum.12");
                break;

            case 13:
                deviceTypeStr =
                    ResourceSupportUtil.getString("managedobj", "interferingDeviceForm.deviceType.enum.13");
                break;

            case 16:
                deviceTypeStr =
                    ResourceSupportUtil.getString("managedobj", "interferingDeviceForm.deviceType.enum.16");
                break;

            case 17:
                deviceTypeStr =
                    ResourceSupportUtil.getString("managedobj", "interferingDeviceForm.deviceType.enum.17");
                break;

            case 18:
                deviceTypeStr =
                    ResourceSupportUtil.getString("managedobj", "interferingDeviceForm.deviceType.enum.18");
                break;

            case 19:
                deviceTypeStr =
                    ResourceSupportUtil.getString("managedobj", "interferingDeviceForm.deviceType.enum.19");
                break;

            case 20:
                deviceTypeStr =
                    ResourceSupportUtil.getString("managedobj", "interferingDeviceForm.deviceType.enum.20");
                break;

            case 21:
                deviceTypeStr =
                    ResourceSupportUtil.getString("managedobj", "interferingDeviceForm.deviceType.enum.21");
                break;

            case 22:
                deviceTypeStr =
                    ResourceSupportUtil.getString("managedobj", "interferingDeviceForm.deviceType.enum.22");
                break;

            case 23:
                deviceTypeStr =
                    ResourceSupportUtil.getString("managedobj", "interferingDeviceForm.deviceType.enum.23");
                break;

            case 24:
                deviceTypeStr =
                    ResourceSupportUtil.getString("managedobj", "interferingDeviceForm.deviceType.enum.24");
                break;

            case 25:
                deviceTypeStr =
                    ResourceSupportUtil.getString("managedobj", "interferingDeviceForm.deviceType.enum.25");
                break;

            case 26:
                deviceTypeStr =
                    ResourceSupportUtil.getString("managedobj", "interferingDeviceForm.deviceType.enum.26");
                break;

            case 27:
                deviceTypeStr =
                    ResourceSupportUtil.getString("managedobj", "interferingDeviceForm.deviceType.enum.27");
                break;

            case 28:
                deviceTypeStr =
                    ResourceSupportUtil.getString("managedobj", "interferingDeviceForm.deviceType.enum.28");
                break;

            case 29:
                deviceTypeStr =
                    ResourceSupportUtil.getString("managedobj", "interferingDeviceForm.deviceType.enum.29");
                break;

            case 30:
                deviceTypeStr =
                    ResourceSupportUtil.getString("managedobj", "interferingDeviceForm.deviceType.enum.30");
                break;

            case 31:
                deviceTypeStr =
                    ResourceSupportUtil.getString("managedobj", "interferingDeviceForm.deviceType.enum.31");
                break;

            case 32:
                deviceTypeStr =
                    ResourceSupportUtil.getString("managedobj", "interferingDeviceForm.deviceType.enum.32");
                break;

            case 33:
                deviceTypeStr =
                    ResourceSupportUtil.getString("managedobj", "interferingDeviceForm.deviceType.enum.33");
                break;

            case 34:
                deviceTypeStr =
                    ResourceSupportUtil.getString("managedobj", "interferingDeviceForm.deviceType.enum.34");
                break;

            case 35:
                deviceTypeStr =
                    ResourceSupportUtil.getString("managedobj", "interferingDeviceForm.deviceType.enum.35");
                break;

            case 256:
                deviceTypeStr =
                    ResourceSupportUtil.getString("managedobj", "interferingDeviceForm.deviceType.enum.256");
                break;

            case 512:
                deviceTypeStr =
                    ResourceSupportUtil.getString("managedobj", "interferingDeviceForm.deviceType.enum.512");
                break;

            // Every code not handled above, such as 0, 5, 9, 11, 14, 15 or 36, gets the enum.0
            // label instead of an empty string.
            default:
                deviceTypeStr =
                    ResourceSupportUtil.getString("managedobj", "interferingDeviceForm.deviceType.enum.0");
                break;
        }
        return deviceTypeStr;
    }
    
}
