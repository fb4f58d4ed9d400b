// Stand-in for the native RF engine library (librfeng, loaded by System.loadLibrary("rfeng"),
// built empty from stubs/native/rfeng.c): the engine functions that MatlabIf calls, computed in
// Java from their inputs. Path loss follows the log-distance model of the calibration
// parameters [slope, intercept, stddev]: rssi = intercept + 10 * slope * log10(distance in feet),
// less the attenuation of each wall crossed. Location is a grid search over the search rectangle
// minimising the squared RSSI error; calibration fits the model to the measured RSSI by least
// squares.
package com.cisco.rfeng;

import com.cisco.rfeng.mxarray.MxArray;
import com.cisco.rfeng.mxarray.MxCellArray;
import com.cisco.rfeng.mxarray.MxCharArray;
import com.cisco.rfeng.mxarray.MxDoubleArray;
import com.cisco.rfeng.mxarray.MxInt8Array;
import com.cisco.rfeng.mxarray.MxStructArray;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class RfEngineFunctions {

  /** Lowest RSSI a heat map holds; bins below the cutoff get it. */
  static final int NO_SIGNAL_DBM = -127;

  private static final Map<String, MxArray> PARAMETERS = new HashMap<String, MxArray>();
  private static final Map<Integer, Session> SESSIONS = new HashMap<Integer, Session>();
  private static int nextHandle = 1;

  /** A site survey or calibration session, named by its handle. */
  static class Session {
    MxArray dataset;
    MxArray floorplanInfo;
    MxArray apInfo;
    double binFt = 1;
    final List<double[]> samplesA = new ArrayList<double[]>();
    final List<double[]> samplesBg = new ArrayList<double[]>();
    final List<String[]> sampleFloors = new ArrayList<String[]>();
  }

  public static synchronized MxArray[] call(String name, MxArray[] in) throws MatlabIfException {
    MxArray a = in.length > 0 ? in[0] : null;
    if ("parameter_get_set".equals(name)) {
      return one(parameterGetSet(a));
    } else if ("site_survey_init".equals(name) || "calmodel_init".equals(name)) {
      Session s = new Session();
      s.dataset = a.mxGetField(0, "dataset");
      s.floorplanInfo = a.mxGetField(0, "floorplan_info");
      s.apInfo = a.mxGetField(0, "ap_info");
      if (s.dataset != null) {
        addSamples(s, s.dataset);
      }
      int handle = nextHandle++;
      SESSIONS.put(Integer.valueOf(handle), s);
      return one(struct(new String[] {"handle"}, new MxDoubleArray(handle)));
    } else if ("site_survey_finish".equals(name) || "calmodel_finish".equals(name)) {
      SESSIONS.remove(Integer.valueOf(handle(a)));
      return one(struct(new String[0]));
    } else if ("site_survey_ap_info_compute_heatmap".equals(name)) {
      return one(computeHeatmap(a));
    } else if ("site_survey_get_rails_and_regions_line_info".equals(name)) {
      return one(railsLineInfo(session(a)));
    } else if ("heatmap_generate_heatimage".equals(name)) {
      writeHeatImage(a);
      return one(struct(new String[0]));
    } else if ("node_locate_prepare".equals(name)) {
      return one(nodeLocatePrepare(a.mxGetField(0, "location_prep_info")));
    } else if ("lcs_node_locate".equals(name)) {
      return one(locate(a));
    } else if ("calmodel_update".equals(name)) {
      Session s = session(a);
      if (a.mxGetField(0, "is_delete").mxGetDoubleScalar() != 0) {
        s.samplesA.clear();
        s.samplesBg.clear();
        s.sampleFloors.clear();
      } else {
        addSamples(s, a.mxGetField(0, "dataset"));
      }
      return one(progress(s));
    } else if ("calmodel_get_progress".equals(name)) {
      // the progress a dataset alone would give; no session is involved
      Session s = new Session();
      addSamples(s, a.mxGetField(0, "dataset"));
      return one(progress(s));
    } else if ("calmodel_compute_plmodel".equals(name)) {
      return one(computePlmodel(session(a)));
    } else if ("dataset_merge_with_site_survey_tables".equals(name)) {
      return one(struct(new String[] {"dataset"}, mergeSiteSurvey(a)));
    } else if ("client_xy_generate_errimage".equals(name)) {
      return one(errImage(a));
    } else if ("buffer_polyline".equals(name)) {
      return one(struct(new String[] {"xy_buffer"}, bufferPolyline(a)));
    } else if ("polygon_validate".equals(name)) {
      double[] xy = a.mxGetField(0, "polygon_xy_ft").mxGetPr();
      return one(struct(new String[] {"is_valid_polygon"}, new MxDoubleArray(isSimplePolygon(xy) ? 1 : 0)));
    } else if ("parse_accuracy_log".equals(name)) {
      return one(parseAccuracyLog(a));
    }
    throw new MatlabIfException("unknown engine function " + name, name);
  }

  private static MxArray[] one(MxArray a) {
    return new MxArray[] {a};
  }

  static MxStructArray struct(String[] names, MxArray... values) {
    MxStructArray s = new MxStructArray(1, 1, names);
    for (int i = 0; i < values.length; i++) {
      s.mxSetField(0, names[i], values[i]);
    }
    return s;
  }

  private static int handle(MxArray in) {
    return (int) in.mxGetField(0, "handle").mxGetDoubleScalar();
  }

  private static Session session(MxArray in) throws MatlabIfException {
    Session s = SESSIONS.get(Integer.valueOf(handle(in)));
    if (s == null) {
      throw new MatlabIfException("no engine session " + handle(in));
    }
    return s;
  }

  private static double scalar(MxArray s, int index, String field, double dflt) {
    MxArray f = s == null ? null : s.mxGetField(index, field);
    return f == null || f.mxGetPr() == null || f.mxGetPr().length == 0 ? dflt : f.mxGetDoubleScalar();
  }

  private static String text(MxArray s, int index, String field) {
    MxArray f = s == null ? null : s.mxGetField(index, field);
    return f == null ? null : f.toString();
  }

  // ---- parameters

  private static MxArray parameterGetSet(MxArray in) {
    String method = text(in, 0, "method_str");
    String key = text(in, 0, "parameter_name");
    if ("set".equals(method)) {
      PARAMETERS.put(key, in.mxGetField(0, "parameter_value"));
    }
    MxArray value = PARAMETERS.get(key);
    return struct(new String[] {"parameter_value"}, value == null ? new MxCharArray("") : value);
  }

  // ---- path loss

  /** RSSI at distance d (feet) for [slope, intercept, ...]. */
  static double pathLossRssi(double[] plmodel, double d) {
    return plmodel[1] + 10 * plmodel[0] * Math.log10(Math.max(d, 1.0));
  }

  /**
   * Sum of the attenuation (dB) of the walls the segment crosses; a wall is a row x1 x2 y1 y2
   * attenuation, as the floor's obstacles are handed in.
   */
  static double wallLoss(double[] walls, int wallCount, double x1, double y1, double x2, double y2) {
    double loss = 0;
    for (int w = 0; w < wallCount; w++) {
      double wx1 = walls[w], wx2 = walls[w + wallCount], wy1 = walls[w + 2 * wallCount],
          wy2 = walls[w + 3 * wallCount];
      if (segmentsCross(x1, y1, x2, y2, wx1, wy1, wx2, wy2)) {
        loss += walls[w + 4 * wallCount];
      }
    }
    return loss;
  }

  static boolean segmentsCross(double ax, double ay, double bx, double by, double cx, double cy,
      double dx, double dy) {
    double d1 = cross(cx, cy, dx, dy, ax, ay), d2 = cross(cx, cy, dx, dy, bx, by);
    double d3 = cross(ax, ay, bx, by, cx, cy), d4 = cross(ax, ay, bx, by, dx, dy);
    return ((d1 > 0 && d2 < 0) || (d1 < 0 && d2 > 0)) && ((d3 > 0 && d4 < 0) || (d3 < 0 && d4 > 0));
  }

  private static double cross(double ax, double ay, double bx, double by, double px, double py) {
    return (bx - ax) * (py - ay) - (by - ay) * (px - ax);
  }

  /**
   * The RSSI heat map of one AP radio: square bins of bin_ft from the floor origin, over the area
   * where the signal is at or above the cutoff. With site survey on, measured RSSI of this AP in
   * the session's dataset shifts the model by their mean error.
   */
  private static MxArray computeHeatmap(MxArray in) throws MatlabIfException {
    Session s = session(in);
    MxArray floorplan = in.mxGetField(0, "floorplan_info");
    s.floorplanInfo = floorplan;
    MxArray ap = in.mxGetField(0, "ap_info");
    double[] xyz = ap.mxGetField(0, "xyz_ft").mxGetPr();
    String mac = text(ap, 0, "mac_address");
    double[] plmodel = in.mxGetField(0, "plmodel").mxGetPr().clone();
    double bin = scalar(in, 0, "bin_ft", 1);
    double cutoff = scalar(in, 0, "rssi_heatmap_cutoff_dbm", -90);
    double maxBins = scalar(in, 0, "heatmap_bin_num_max", Double.MAX_VALUE);
    s.binFt = bin;
    MxArray wallsMx = floorplan == null ? null : floorplan.mxGetField(0, "wall");
    double[] walls = wallsMx == null ? new double[0] : wallsMx.mxGetPr();
    int wallCount = wallsMx == null ? 0 : wallsMx.mxGetDimensions()[0];
    if (scalar(in, 0, "is_heatmap_site_survey", 0) != 0 && s.dataset != null) {
      plmodel[1] += meanError(s.dataset, mac, plmodel);
    }
    if (plmodel[0] >= 0) {
      throw new MatlabIfException("plmodel slope must be negative: " + plmodel[0]);
    }
    double radius = Math.pow(10, (cutoff - plmodel[1]) / (10 * plmodel[0]));
    double x0 = Math.max(0, Math.floor((xyz[0] - radius) / bin) * bin);
    double y0 = Math.max(0, Math.floor((xyz[1] - radius) / bin) * bin);
    int nx = (int) Math.min(maxBins, Math.ceil((xyz[0] + radius - x0) / bin) + 1);
    int ny = (int) Math.min(maxBins, Math.ceil((xyz[1] + radius - y0) / bin) + 1);
    nx = Math.max(nx, 1);
    ny = Math.max(ny, 1);
    byte[] data = new byte[nx * ny];
    for (int j = 0; j < ny; j++) {
      for (int i = 0; i < nx; i++) {
        double cx = x0 + (i + 0.5) * bin, cy = y0 + (j + 0.5) * bin;
        double d = Math.sqrt((cx - xyz[0]) * (cx - xyz[0]) + (cy - xyz[1]) * (cy - xyz[1])
            + xyz[2] * xyz[2] / 4);
        double rssi = pathLossRssi(plmodel, d) - wallLoss(walls, wallCount, xyz[0], xyz[1], cx, cy);
        data[i + j * nx] = (byte) (rssi < cutoff ? NO_SIGNAL_DBM : Math.max(NO_SIGNAL_DBM, Math.min(0, Math.round(rssi))));
      }
    }
    return struct(new String[] {"heatmap", "start_ft", "bin_ft", "plmodel_stddev_db"},
        new MxInt8Array(nx, ny, data), new MxDoubleArray(1, 2, new double[] {x0, y0}),
        new MxDoubleArray(bin), new MxDoubleArray(plmodel.length > 2 ? plmodel[2] : 0));
  }

  /** Mean of measured minus modelled RSSI for the AP in the dataset; 0 without samples. */
  private static double meanError(MxArray dataset, String mac, double[] plmodel) {
    double sum = 0;
    int n = 0;
    for (int k = 0; k < dataset.mxGetLinearSize(); k++) {
      if (mac == null || !mac.equalsIgnoreCase(text(dataset, k, "ap_mac_address"))) {
        continue;
      }
      double[] ap = dataset.mxGetField(k, "ap_xyz_ft").mxGetPr();
      double[] cl = dataset.mxGetField(k, "client_xyz_ft").mxGetPr();
      double d = Math.hypot(ap[0] - cl[0], ap[1] - cl[1]);
      sum += scalar(dataset, k, "ap_rssi_dbm", 0) - pathLossRssi(plmodel, d);
      n++;
    }
    return n == 0 ? 0 : sum / n;
  }

  /**
   * The rails of the floor of the session's heat maps (the floor plan their callers hand in)
   * rasterised to location bins: rows lineidx, 1, x, y. A session that computed no heat map knows
   * no floor: it answers no line info.
   */
  private static MxArray railsLineInfo(Session s) {
    MxArray fp = s.floorplanInfo;
    if (fp == null) {
      return struct(new String[] {"rails_and_regions_line_info"});
    }
    MxArray rri = fp.mxGetField(0, "rails_and_regions_info");
    // a floor with neither rails nor exclusion regions hands an empty struct
    MxArray rails = rri == null || rri.mxGetLinearSize() == 0 ? null : rri.mxGetField(0, "rail_xy_ft");
    List<double[]> rows = new ArrayList<double[]>();
    double bin = s.binFt;
    for (int r = 0; rails != null && r < rails.mxGetLinearSize(); r++) {
      MxArray rail = rails.mxGetCell(r);
      if (rail == null) {
        continue;
      }
      double[] xy = rail.mxGetPr();
      int n = rail.mxGetDimensions()[0];
      for (int p = 0; p + 1 < n; p++) {
        double ax = xy[p], ay = xy[p + n], bx = xy[p + 1], by = xy[p + 1 + n];
        int steps = (int) Math.max(1, Math.ceil(Math.hypot(bx - ax, by - ay) / bin));
        for (int k = 0; k <= steps; k++) {
          rows.add(new double[] {r, 1, Math.floor((ax + (bx - ax) * k / steps) / bin),
              Math.floor((ay + (by - ay) * k / steps) / bin)});
        }
      }
    }
    double[] data = new double[rows.size() * 4];
    for (int k = 0; k < rows.size(); k++) {
      for (int c = 0; c < 4; c++) {
        data[k + c * rows.size()] = rows.get(k)[c];
      }
    }
    MxStructArray info = struct(new String[] {"floor_id", "start_idx", "bin_ft", "lineidx_count_xyidx"},
        new MxCharArray(text(fp, 0, "floor_id")),
        new MxDoubleArray(1, 2, new double[] {0, 0}), new MxDoubleArray(bin),
        new MxDoubleArray(rows.size(), 4, data));
    return struct(new String[] {"rails_and_regions_line_info"}, info);
  }

  // ---- images

  /** Writes the heat map as an image, one pixel per bin, colour from red (strong) to blue. */
  private static void writeHeatImage(MxArray in) throws MatlabIfException {
    MxArray hm = in.mxGetField(0, "heatmap");
    String filename = text(in, 0, "filename");
    double[] range = in.mxGetField(0, "range").mxGetPr();
    int nx = hm.mxGetDimensions()[0], ny = hm.mxGetDimensions()[1];
    double[] values = hm.mxGetPr();
    BufferedImage img = new BufferedImage(Math.max(nx, 1), Math.max(ny, 1), BufferedImage.TYPE_INT_RGB);
    double lo = Math.min(range[0], range[1]), hi = Math.max(range[0], range[1]);
    for (int j = 0; j < ny; j++) {
      for (int i = 0; i < nx; i++) {
        double v = values[i + j * nx];
        float t = (float) Math.max(0, Math.min(1, (v - lo) / (hi - lo == 0 ? 1 : hi - lo)));
        img.setRGB(i, j, v <= NO_SIGNAL_DBM ? 0 : Color.HSBtoRGB(0.66f * (1 - t), 1f, 1f));
      }
    }
    write(img, filename);
  }

  private static void write(BufferedImage img, String filename) throws MatlabIfException {
    String format = filename.endsWith(".jpeg") || filename.endsWith(".jpg") ? "jpeg" : "png";
    try {
      File f = new File(filename);
      if (f.getParentFile() != null) {
        f.getParentFile().mkdirs();
      }
      ImageIO.write(img, format, f);
    } catch (IOException e) {
      throw new MatlabIfException("cannot write " + filename + ": " + e, filename);
    }
  }

  /** Error lines from true to estimated positions over the floor; contour = mean error (ft). */
  private static MxArray errImage(MxArray in) throws MatlabIfException {
    double[] est = in.mxGetField(0, "estimated_xy_ft").mxGetPr();
    double[] tru = in.mxGetField(0, "true_xy_ft").mxGetPr();
    double[] size = in.mxGetField(0, "image_size_yx_ft").mxGetPr();
    int n = est.length / 2;
    BufferedImage img = new BufferedImage((int) Math.max(1, size[1]), (int) Math.max(1, size[0]),
        BufferedImage.TYPE_INT_ARGB);
    java.awt.Graphics2D g = img.createGraphics();
    double sum = 0;
    for (int k = 0; k < n; k++) {
      g.setColor(Color.RED);
      g.drawLine((int) tru[k], (int) tru[k + n], (int) est[k], (int) est[k + n]);
      sum += Math.hypot(tru[k] - est[k], tru[k + n] - est[k + n]);
    }
    g.dispose();
    write(img, text(in, 0, "filename"));
    return struct(new String[] {"image_contour"}, new MxDoubleArray(n == 0 ? 0 : sum / n));
  }

  // ---- location

  /**
   * Keeps the APs of the floor where the strongest AP is, strongest first (at most 8); the search
   * rectangle is the union of their heat maps.
   */
  private static MxArray nodeLocatePrepare(MxArray prep) {
    int n = prep.mxGetLinearSize();
    int best = -1;
    for (int k = 0; k < n; k++) {
      if (best < 0 || scalar(prep, k, "ap_rssi_dbm", -200) > scalar(prep, best, "ap_rssi_dbm", -200)) {
        best = k;
      }
    }
    String floor = best < 0 ? "0" : text(prep, best, "ap_floor_id");
    List<Integer> kept = new ArrayList<Integer>();
    for (int k = 0; k < n; k++) {
      if (floor.equals(text(prep, k, "ap_floor_id"))) {
        kept.add(Integer.valueOf(k));
      }
    }
    final MxArray p = prep;
    java.util.Collections.sort(kept, new java.util.Comparator<Integer>() {
      public int compare(Integer a, Integer b) {
        return Double.compare(scalar(p, b.intValue(), "ap_rssi_dbm", -200), scalar(p, a.intValue(), "ap_rssi_dbm", -200));
      }
    });
    while (kept.size() > 8) {
      kept.remove(kept.size() - 1);
    }
    double[] idx = new double[kept.size()];
    double[] rect = {Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
    for (int k = 0; k < kept.size(); k++) {
      int a = kept.get(k).intValue();
      idx[k] = a;
      double[] start = prep.mxGetField(a, "start_ft").mxGetPr();
      double[] size = prep.mxGetField(a, "heatmap_size").mxGetPr();
      double bin = scalar(prep, a, "bin_ft", 1);
      rect[0] = Math.min(rect[0], start[0]);
      rect[1] = Math.min(rect[1], start[1]);
      rect[2] = Math.max(rect[2], start[0] + size[0] * bin);
      rect[3] = Math.max(rect[3], start[1] + size[1] * bin);
    }
    if (kept.isEmpty()) {
      rect = new double[] {0, 0, 0, 0};
    }
    return struct(new String[] {"chosen_floor_id", "pruned_idx0", "search_rectangle_ft"},
        new MxCharArray(floor), new MxDoubleArray(1, idx.length, idx), new MxDoubleArray(1, 4, rect));
  }

  /**
   * Grid search: each bin of the search rectangle scores the squared differences between the
   * RSSI each AP measured and its heat map there (corrected for the client's transmit power);
   * the best bin is the location. The likelihood image maps the scores to 0..127.
   */
  private static MxArray locate(MxArray in) {
    MxArray infos = in.mxGetField(0, "location_info");
    double[] rect = in.mxGetField(0, "search_rectangle_ft").mxGetPr();
    int n = infos.mxGetLinearSize();
    double bin = n == 0 ? 1 : scalar(infos, 0, "bin_ft", 1);
    int nx = (int) Math.max(1, Math.ceil((rect[2] - rect[0]) / bin));
    int ny = (int) Math.max(1, Math.ceil((rect[3] - rect[1]) / bin));
    double[] cost = new double[nx * ny];
    double bestCost = Double.MAX_VALUE, worst = 0;
    double[] best = {rect[0], rect[1]};
    for (int j = 0; j < ny; j++) {
      for (int i = 0; i < nx; i++) {
        double x = rect[0] + (i + 0.5) * bin, y = rect[1] + (j + 0.5) * bin, c = 0;
        for (int k = 0; k < n; k++) {
          double[] start = infos.mxGetField(k, "start_ft").mxGetPr();
          MxArray hm = infos.mxGetField(k, "heatmap");
          double kb = scalar(infos, k, "bin_ft", bin);
          int hx = hm.mxGetDimensions()[0], hy = hm.mxGetDimensions()[1];
          int bi = (int) Math.floor((x - start[0]) / kb), bj = (int) Math.floor((y - start[1]) / kb);
          double predicted = bi < 0 || bj < 0 || bi >= hx || bj >= hy ? NO_SIGNAL_DBM
              : ((byte[]) hm.mxGetData())[bi + bj * hx];
          predicted += scalar(infos, k, "client_tx_power_dbm", 0) - scalar(infos, k, "heatmap_tx_power_dbm", 0);
          double sd = Math.max(1, scalar(infos, k, "plmodel_stddev_db", 7));
          double e = (scalar(infos, k, "ap_rssi_dbm", NO_SIGNAL_DBM) - predicted) / sd;
          c += e * e;
        }
        cost[i + j * nx] = c;
        worst = Math.max(worst, c);
        if (c < bestCost) {
          bestCost = c;
          best = new double[] {x, y};
        }
      }
    }
    byte[] image = new byte[nx * ny];
    for (int k = 0; k < cost.length; k++) {
      image[k] = (byte) Math.round(127 * (worst == bestCost ? 1 : (worst - cost[k]) / (worst - bestCost)));
    }
    best = snapToRail(in.mxGetField(0, "rails_and_regions_line_info"), best);
    return struct(new String[] {"xy_ft", "start_ft", "bin_ft", "heatimage_location", "xy_minvar_ft"},
        new MxDoubleArray(1, 2, best), new MxDoubleArray(1, 2, new double[] {rect[0], rect[1]}),
        new MxDoubleArray(bin), new MxInt8Array(nx, ny, image), new MxDoubleArray(1, 2, best.clone()));
  }

  /** Moves the location to the centre of the nearest rail bin, when the floor has rails. */
  private static double[] snapToRail(MxArray rrli, double[] xy) {
    MxArray lines = rrli == null || rrli.mxGetLinearSize() == 0 ? null : rrli.mxGetField(0, "lineidx_count_xyidx");
    if (lines == null || lines.mxGetLinearSize() == 0) {
      return xy;
    }
    double bin = scalar(rrli, 0, "bin_ft", 1);
    double[] d = lines.mxGetPr();
    int rows = lines.mxGetDimensions()[0];
    double[] best = xy;
    double bestDist = Double.MAX_VALUE;
    for (int r = 0; r < rows; r++) {
      double cx = (d[r + 2 * rows] + 0.5) * bin, cy = (d[r + 3 * rows] + 0.5) * bin;
      double dist = Math.hypot(cx - xy[0], cy - xy[1]);
      if (dist < bestDist) {
        bestDist = dist;
        best = new double[] {cx, cy};
      }
    }
    return best;
  }

  // ---- calibration

  /** Adds each dataset entry as a sample: log10 distance, RSSI less client power offset. */
  private static void addSamples(Session s, MxArray dataset) {
    for (int k = 0; dataset != null && k < dataset.mxGetLinearSize(); k++) {
      double[] ap = dataset.mxGetField(k, "ap_xyz_ft").mxGetPr();
      double[] cl = dataset.mxGetField(k, "client_xyz_ft").mxGetPr();
      double d = Math.max(1, Math.hypot(ap[0] - cl[0], ap[1] - cl[1]));
      double[] sample = {Math.log10(d), scalar(dataset, k, "ap_rssi_dbm", 0), cl[0], cl[1]};
      if (scalar(dataset, k, "ap_band", 1) == 0) {
        s.samplesA.add(sample);
      } else {
        s.samplesBg.add(sample);
      }
      s.sampleFloors.add(new String[] {text(dataset, k, "client_floor_id")});
    }
  }

  /** Least-squares line rssi = intercept + 10 * slope * log10(d): [slope, intercept, stddev]. */
  static double[] fit(List<double[]> samples) {
    int n = samples.size();
    if (n < 2) {
      return new double[] {-3.3, n == 1 ? samples.get(0)[1] : -40, 7};
    }
    double sx = 0, sy = 0, sxx = 0, sxy = 0;
    for (double[] s : samples) {
      double x = 10 * s[0];
      sx += x;
      sy += s[1];
      sxx += x * x;
      sxy += x * s[1];
    }
    double den = n * sxx - sx * sx;
    double slope = den == 0 ? -3.3 : (n * sxy - sx * sy) / den;
    double intercept = (sy - slope * sx) / n;
    double ss = 0;
    for (double[] s : samples) {
      double e = s[1] - (intercept + slope * 10 * s[0]);
      ss += e * e;
    }
    return new double[] {slope, intercept, Math.sqrt(ss / (n - 1))};
  }

  /** Progress towards 50 samples per band, as a fraction (1 when reached). */
  private static MxArray progress(Session s) {
    double[] fa = fit(s.samplesA), fbg = fit(s.samplesBg);
    return struct(new String[] {"relative_progress_a_bg", "measurements_a_bg_num", "plmodel_a",
        "plmodel_bg", "err_a", "err_bg"},
        new MxDoubleArray(1, 2, new double[] {Math.min(1, s.samplesA.size() / 50.0),
            Math.min(1, s.samplesBg.size() / 50.0)}),
        new MxDoubleArray(1, 2, new double[] {s.samplesA.size(), s.samplesBg.size()}),
        new MxDoubleArray(1, 3, fa), new MxDoubleArray(1, 3, fbg),
        new MxDoubleArray(1, 1, new double[] {fa[2]}), new MxDoubleArray(1, 1, new double[] {fbg[2]}));
  }

  private static MxArray computePlmodel(Session s) {
    double[] fa = fit(s.samplesA), fbg = fit(s.samplesBg);
    MxArray without = plmodelExtended(fa, fbg, s);
    MxArray with = plmodelExtended(fa, fbg, s);
    return struct(new String[] {"use_wall_for_location_is_recommended",
        "plmodel_extended_without_wall_info", "plmodel_extended_with_wall_info"},
        new MxDoubleArray(0), without, with);
  }

  private static MxArray plmodelExtended(double[] fa, double[] fbg, Session s) {
    MxStructArray plmodel = struct(new String[] {"a", "bg"}, new MxDoubleArray(1, 3, fa),
        new MxDoubleArray(1, 3, fbg));
    String[] xyNames = {"true_floor_id", "true_xy_ft", "estimated_floor_xy_ft"};
    MxStructArray a = new MxStructArray(0, 1, xyNames);
    MxStructArray bg = new MxStructArray(0, 1, xyNames);
    MxStructArray abg = new MxStructArray(0, 1, xyNames);
    MxStructArray clientXy = struct(new String[] {"a", "bg", "abg"}, a, bg, abg);
    double[] stats = {s.samplesA.size(), fa[2], s.samplesBg.size(), fbg[2]};
    return struct(new String[] {"stats", "plmodel_info", "client_xy_info"},
        new MxDoubleArray(2, 2, stats), plmodel, clientXy);
  }

  // ---- geometry

  /**
   * The readings of a walk from xyz_start_ft to xyz_stop_ft as data points: column j of rssi_dbm,
   * time_elapsed_ms and client_tx_power_dbm holds the readings of dataset element j (an AP radio),
   * padded with -128 dBm; each reading becomes a copy of its radio's element, heard at the point of
   * the line the client had reached at its time (time_elapsed_ms / stop_time_ms of the way).
   */
  private static MxArray mergeSiteSurvey(MxArray in) {
    MxStructArray aps = (MxStructArray) in.mxGetField(0, "dataset");
    double[] rssi = in.mxGetField(0, "rssi_dbm").mxGetPr();
    double[] time = in.mxGetField(0, "time_elapsed_ms").mxGetPr();
    double[] txPower = in.mxGetField(0, "client_tx_power_dbm").mxGetPr();
    double stop = in.mxGetField(0, "stop_time_ms").mxGetDoubleScalar();
    double[] from = in.mxGetField(0, "xyz_start_ft").mxGetPr();
    double[] to = in.mxGetField(0, "xyz_stop_ft").mxGetPr();
    int readings = in.mxGetField(0, "rssi_dbm").mxGetDimensions()[0];
    List<MxStructArray> points = new ArrayList<MxStructArray>();
    for (int i = 0; i < rssi.length; i++) {
      if (rssi[i] <= -128) {
        continue;
      }
      double f = stop > 0 ? Math.max(0, Math.min(1, time[i] / stop)) : 0;
      double[] xyz = new double[3];
      for (int c = 0; c < 3; c++) {
        xyz[c] = from[c] + f * (to[c] - from[c]);
      }
      MxStructArray p = new MxStructArray(1, 1, aps.getFieldNames());
      for (String field : aps.getFieldNames()) {
        p.mxSetField(0, field, aps.mxGetField(i / readings, field));
      }
      p.mxSetField(0, "ap_rssi_dbm", new MxDoubleArray(rssi[i]));
      p.mxSetField(0, "client_xyz_ft", new MxDoubleArray(1, 3, xyz));
      p.mxSetField(0, "client_tx_power_dbm", new MxDoubleArray(txPower[i]));
      p.mxSetField(0, "count", new MxDoubleArray(1));
      points.add(p);
    }
    return points.isEmpty() ? new MxStructArray(0, 1, aps.getFieldNames())
        : new MxStructArray(points.toArray(new MxStructArray[points.size()]));
  }

  /** The polyline (x column then y column) widened to a closed polygon of half-width width. */
  private static MxArray bufferPolyline(MxArray in) {
    double[] xy = in.mxGetField(0, "xy").mxGetPr();
    double w = scalar(in, 0, "width", 1);
    int n = xy.length / 2;
    List<double[]> left = new ArrayList<double[]>(), right = new ArrayList<double[]>();
    for (int k = 0; k < n; k++) {
      int a = Math.max(0, k - 1), b = Math.min(n - 1, k + 1);
      double dx = xy[b] - xy[a], dy = xy[b + n] - xy[a + n], len = Math.hypot(dx, dy);
      double ox = len == 0 ? 0 : -dy / len * w, oy = len == 0 ? 0 : dx / len * w;
      left.add(new double[] {xy[k] + ox, xy[k + n] + oy});
      right.add(0, new double[] {xy[k] - ox, xy[k + n] - oy});
    }
    left.addAll(right);
    double[] out = new double[left.size() * 2];
    for (int k = 0; k < left.size(); k++) {
      out[k] = left.get(k)[0];
      out[k + left.size()] = left.get(k)[1];
    }
    return new MxDoubleArray(left.size(), 2, out);
  }

  /** At least three distinct points and no two non-adjacent edges crossing. */
  static boolean isSimplePolygon(double[] xy) {
    int n = xy.length / 2;
    if (n < 3) {
      return false;
    }
    for (int a = 0; a < n; a++) {
      for (int b = a + 1; b < n; b++) {
        if (b == a + 1 || (a == 0 && b == n - 1)) {
          continue;
        }
        if (segmentsCross(xy[a], xy[a + n], xy[(a + 1) % n], xy[(a + 1) % n + n],
            xy[b], xy[b + n], xy[(b + 1) % n], xy[(b + 1) % n + n])) {
          return false;
        }
      }
    }
    return true;
  }

  // ---- accuracy logs

  /**
   * Reads the accuracy test logs of the directory: lines "MAC,X,Y,AX,AY,FID" (true X/Y, estimated
   * AX/AY, floor id).
   */
  private static MxArray parseAccuracyLog(MxArray in) {
    File dir = new File(String.valueOf(text(in, 0, "log_dir")));
    List<String[]> rows = new ArrayList<String[]>();
    List<String> status = new ArrayList<String>();
    File[] files = dir.listFiles();
    if (files == null) {
      status.add("No log directory " + dir);
    } else {
      for (File f : files) {
        try {
          for (String line : java.nio.file.Files.readAllLines(f.toPath())) {
            String[] p = line.split(",");
            if (p.length == 6) {
              rows.add(p);
            }
          }
        } catch (IOException e) {
          status.add("Cannot read " + f.getName());
        }
      }
    }
    int n = rows.size();
    MxCellArray mac = new MxCellArray(n, 1);
    double[][] cols = new double[5][n];
    for (int k = 0; k < n; k++) {
      mac.mxSetCell(k, new MxCharArray(rows.get(k)[0].trim()));
      for (int c = 0; c < 5; c++) {
        cols[c][k] = Double.parseDouble(rows.get(k)[c + 1].trim());
      }
    }
    MxCellArray st = new MxCellArray(status.size(), 1);
    for (int k = 0; k < status.size(); k++) {
      st.mxSetCell(k, new MxCharArray(status.get(k)));
    }
    return struct(new String[] {"status", "MAC", "X", "Y", "AX", "AY", "FID"}, st, mac,
        new MxDoubleArray(n, 1, cols[0]), new MxDoubleArray(n, 1, cols[1]),
        new MxDoubleArray(n, 1, cols[2]), new MxDoubleArray(n, 1, cols[3]),
        new MxDoubleArray(n, 1, cols[4]));
  }
}
