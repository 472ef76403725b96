package master.flame.danmaku.danmaku.parser;

import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Stand-in for DanmakuFlameMaster's parser base (the library is not served): a parser turns its
 * source into the items that the renderer stand-in shows.
 */
public abstract class BaseDanmakuParser {

    public abstract List<DanmakuView.Item> parse();
}
